public final class DelayUtil extends Thread {

	EventGate poller;
	private ClientCallbacks modem;
	
	public DelayUtil (ClientCallbacks modem)
	{
		this.modem = modem;
	}
	public final void run() {
		poller = new EventGate (modem);
		System.out.println("Timer thread1 Stoped >>>>>>");
	}
}
