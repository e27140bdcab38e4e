/**
 * Constructs a KeepaliveTimer and returns at once; the timer's own background thread keeps polling
 * afterwards.
 */
public final class KeepaliveStarter extends Thread {

	KeepaliveTimer poller;
	private ClientCallbacks modem;
	
	public KeepaliveStarter (ClientCallbacks modem)
	{
		this.modem = modem;
	}
	public final void run() {
		poller = new KeepaliveTimer (modem);
		System.out.println("Timer thread1 Stoped >>>>>>");
	}
}
