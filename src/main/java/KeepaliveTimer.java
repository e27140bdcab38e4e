/*
 * Polls the modem every 60 seconds from the first tick: while the shared static flag is on, it
 * sends AT and AT+CREG? and calls setTextMode; otherwise it counts idle ticks.
 */
import java.util.Timer;
import java.util.TimerTask;

public final class KeepaliveTimer {

	private Timer timer;
	static boolean enabled =true;
	int i=0;
	
	ClientCallbacks modem;
	private static long pollIntervalMs = 60000L;
	
public KeepaliveTimer (final ClientCallbacks modem){
	
	this.modem=modem;
	timer = new Timer();
	timer.schedule(new TimerTask() {
		public final void run() {
			
			System.out.println("Terminal is idal..."+enabled);	
			if (enabled)
			{		
				KeepaliveTimer.this.modem.sendCommand("AT");
				KeepaliveTimer.this.modem.sendCommand("AT+CREG?");
				KeepaliveTimer.this.modem.setTextMode();
				i=0;
			}
			else
			{
				// Starting from i=0, the fifth disabled tick sees i=4, turns polling back on for
				// the next tick and leaves i at 1.
				if(i>3)
				{
					i=0;
					enabled =true;
					
				}	
				i++;
			}
				
		}
	},0l,pollIntervalMs);
	
}

}
