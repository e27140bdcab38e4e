import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Test helper: runs stubs/terminal/TerminalStandIn.java on a free local port. */
final class Terminal implements AutoCloseable {

    final int port;
    final String issi;
    private final Process process;
    private final Writer input;
    /** Everything the stand-in printed, so tests can see what it received. */
    final StringBuffer output = new StringBuffer();

    Terminal(String issi, String... options) throws Exception {
        this.issi = issi;
        try (ServerSocket probe = new ServerSocket(0)) {
            port = probe.getLocalPort();
        }
        File source = new File(System.getProperty("project.root"), "stubs/terminal/TerminalStandIn.java");
        List<String> command = new ArrayList<>(Arrays.asList(
                System.getProperty("java.home") + "/bin/java", source.getPath(), String.valueOf(port), issi));
        command.addAll(Arrays.asList(options));
        process = new ProcessBuilder(command).redirectErrorStream(true).start();
        input = new OutputStreamWriter(process.getOutputStream());
        BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()));
        String line;
        while ((line = out.readLine()) != null && !line.startsWith("listening on")) {
            output.append(line).append('\n');
        }
        Thread drain = new Thread(() -> {
            try {
                String l;
                while ((l = out.readLine()) != null) {
                    output.append(l).append('\n');
                }
            } catch (Exception e) {
                // the process ended
            }
        });
        drain.setDaemon(true);
        drain.start();
    }

    /** Waits until the terminal has received no command for a second (keepalive, polling). */
    void quiet() throws InterruptedException {
        int seen = -1;
        while (seen != output.length()) {
            seen = output.length();
            Thread.sleep(1000);
        }
    }

    /** Types one line on the stand-in's standard input (sds, cmti or status). */
    void type(String line) throws Exception {
        input.write(line + "\n");
        input.flush();
    }

    @Override
    public void close() throws InterruptedException {
        process.destroyForcibly().waitFor();
    }
}
