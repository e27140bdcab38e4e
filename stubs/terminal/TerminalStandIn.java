/*
 * TerminalStandIn is a plain stand-in for the TETRA radio terminal behind a serial-to-LAN
 * converter (a device), used for trying and testing the program. It answers the AT commands the
 * program sends over TCP, keeps a phonebook and two message stores (12 = SDS-4 text, 13 = status)
 * in memory, and lets incoming messages be typed on standard input.
 *
 * Run:   java stubs/terminal/TerminalStandIn.java <port> <own ISSI> [--reply <text>]
 * Input: sds <from> <text>      stored unread in 12, announced with +CTSDSR and the text line
 *        cmti <from> <text>     stored unread in 12, announced with +CMTI: 12,<index>
 *        status <from> <code>   stored unread in 13, announced with +CMTI: 13,<index>
 *        +<code>                 put out as it is, e.g. "+CMTI: 12,9" for an empty index
 *
 * It listens on 127.0.0.1 only. Like one serial port shared by several TCP sessions, everything
 * the terminal outputs goes to every open session. A session that sent a command and then sends
 * nothing for 3 seconds after that command's final result code is closed. Input is echoed: a
 * command up to its CR, an AT+CMGS body up to its Ctrl-Z. Each command it receives is printed on
 * standard output.
 */
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TerminalStandIn {

    // The device's settings. The model name avoids "AT" and "OK", which the program strips.
    static final String MODEL = "Stand-in Terminal";
    static final String CARRIER = "3601";
    static final String RSSI = "-67";
    static final String LOCATION_AREA = "1021";
    static final int PHONEBOOK_CAPACITY = 250;
    static final long IDLE_CLOSE_MILLIS = 3000;
    static final long DELIVERY_DELAY_MILLIS = 300;
    // The header the program puts in front of the hex text it sends after AT+CMGF=7.
    static final String HEX_HEADER = "8904CC81058271";
    static final Charset CHARSET = Charset.forName("IBM437");

    static final class Message {
        final String sender;
        final String date;
        final String time;
        final String text;
        boolean read;

        Message(String sender, String date, String time, String text, boolean read) {
            this.sender = sender;
            this.date = date;
            this.time = time;
            this.text = text;
            this.read = read;
        }
    }

    static String ownIssi;
    static String replyText;
    static boolean hexMode;
    static boolean statusMode;
    static int reference;
    static final TreeMap<Integer, String[]> phonebook = new TreeMap<>();
    static final Map<Integer, TreeMap<Integer, Message>> stores = Map.of(12, new TreeMap<>(), 13, new TreeMap<>());
    static final List<Session> sessions = new CopyOnWriteArrayList<>();
    static final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "timer");
        t.setDaemon(true);
        return t;
    });

    public static void main(String[] args) throws IOException {
        if (args.length != 2 && !(args.length == 4 && args[2].equals("--reply"))
                || !args[0].matches("\\d+") || !args[1].matches("\\d+")) {
            System.err.println("usage: java TerminalStandIn.java <port> <own ISSI> [--reply <text>]");
            System.exit(2);
        }
        ownIssi = args[1];
        replyText = args.length == 4 ? args[3] : null;
        seed();

        ServerSocket server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])));
        System.out.println("listening on 127.0.0.1:" + server.getLocalPort());
        System.out.flush();

        timer.scheduleAtFixedRate(TerminalStandIn::closeIdleSessions, 100, 100, TimeUnit.MILLISECONDS);
        Thread input = new Thread(TerminalStandIn::readStandardInput, "stdin");
        input.setDaemon(true);
        input.start();

        while (true) {
            Session session = new Session(server.accept());
            sessions.add(session);
            new Thread(session, "session").start();
        }
    }

    static void seed() {
        phonebook.put(1, new String[] {"2001", "Dispatch"});
        phonebook.put(2, new String[] {"2002", "Patrol 1"});
        phonebook.put(3, new String[] {"2003", "Patrol 2"});
        stores.get(12).put(1, new Message("2001", "03/06/2024", "09:15:00", "Welcome on shift", true));
        stores.get(12).put(2, new Message("2002", "03/06/2024", "10:42:30", "Please call dispatch", false));
        stores.get(13).put(1, new Message("2003", "03/06/2024", "11:05:10", "80A1", true));
    }

    /** A response line, framed "\r\n<line>\r\n". */
    static String line(String text) {
        return "\r\n" + text + "\r\n";
    }

    /**
     * A header line followed at once by its text line: the program takes the text from the line
     * right after +CMGL, +CMGR or +CTSDSR, so no empty line may come between them.
     */
    static String withText(String header, String text) {
        return line(header) + text + "\r\n";
    }

    static synchronized void broadcast(String text) {
        byte[] bytes = text.getBytes(CHARSET);
        for (Session s : sessions) {
            try {
                s.out.write(bytes);
                s.out.flush();
            } catch (IOException e) {
                s.close();
            }
        }
    }

    static final int FLAGS = Pattern.CASE_INSENSITIVE;
    static final Pattern SIMPLE = Pattern.compile(
            "AT|AT\\+CTSP=2,2|AT\\+CPMS=\"ME\",[01]", FLAGS);
    static final Pattern CMGF = Pattern.compile("AT\\+CMGF=([78])", FLAGS);
    static final Pattern CTSDS = Pattern.compile("AT\\+CTSDS=(12|13),0", FLAGS);
    static final Pattern CPBR = Pattern.compile("AT\\+CPBR=(\\d+)(?:,(\\d+))?", FLAGS);
    static final Pattern CPBW = Pattern.compile("AT\\+CPBW=(\\d+)(?:,\"([^\"]*)\",\\d+,\"([^\"]*)\")?", FLAGS);
    static final Pattern CMGL = Pattern.compile("AT\\+CMGL=(12|13),([01])", FLAGS);
    static final Pattern CMGR = Pattern.compile("AT\\+CMGR=(12|13),(\\d+)", FLAGS);
    static final Pattern CMGD = Pattern.compile("AT\\+CMGD=(12|13),(\\d+)", FLAGS);
    static final Pattern CMGS = Pattern.compile("AT\\+CMGS=\"?([^\",]+)\"?(?:,(\\d+))?", FLAGS);

    /** Echoes and answers one command line; returns true when a final result code was sent. */
    static synchronized boolean command(Session session, String cmd) {
        System.out.println("< " + cmd);
        Matcher m;
        StringBuilder out = new StringBuilder(cmd + "\r");
        String result = "OK";
        if (SIMPLE.matcher(cmd).matches()) {
            // nothing to do
        } else if ((m = CMGF.matcher(cmd)).matches()) {
            hexMode = m.group(1).equals("7");
        } else if ((m = CTSDS.matcher(cmd)).matches()) {
            statusMode = m.group(1).equals("13");
        } else if (cmd.equalsIgnoreCase("AT+CGMM")) {
            out.append(line(MODEL));
        } else if (cmd.equalsIgnoreCase("AT+CINET")) {
            out.append(line("+CINET: 1," + CARRIER + "," + RSSI));
        } else if (cmd.equalsIgnoreCase("AT+CREG?")) {
            out.append(line("+CREG: 1," + LOCATION_AREA));
        } else if (cmd.equalsIgnoreCase("AT+CPBS?")) {
            out.append(line("+CPBS: \"SM\"," + phonebook.size() + "," + PHONEBOOK_CAPACITY));
        } else if ((m = CPBR.matcher(cmd)).matches()) {
            int from = Integer.parseInt(m.group(1));
            int to = m.group(2) == null ? from : Integer.parseInt(m.group(2));
            Map<Integer, String[]> range = from <= to ? phonebook.subMap(from, true, to, true) : Map.of();
            // a range without entries is answered with OK alone
            range.forEach((i, e) -> out.append(line("+CPBR: " + i + ",\"" + e[0] + "\",0,\"" + e[1] + "\"")));
        } else if ((m = CPBW.matcher(cmd)).matches()) {
            int index = Integer.parseInt(m.group(1));
            if (index < 1 || index > PHONEBOOK_CAPACITY) {
                result = "ERROR";
            } else if (m.group(2) == null) {
                phonebook.remove(index);
            } else {
                phonebook.put(index, new String[] {m.group(2), m.group(3)});
            }
        } else if ((m = CMGL.matcher(cmd)).matches()) {
            int store = Integer.parseInt(m.group(1));
            boolean read = m.group(2).equals("1");
            stores.get(store).forEach((i, msg) -> {
                if (msg.read == read) {
                    out.append(withText("+CMGL: " + store + "," + header(i, msg), msg.text));
                }
            });
        } else if ((m = CMGR.matcher(cmd)).matches()) {
            int store = Integer.parseInt(m.group(1));
            int index = Integer.parseInt(m.group(2));
            Message msg = stores.get(store).get(index);
            if (msg == null) {
                result = "ERROR";
            } else {
                out.append(withText("+CMGR: " + store + "," + header(index, msg), msg.text));
                msg.read = true;
            }
        } else if ((m = CMGD.matcher(cmd)).matches()) {
            Message removed = stores.get(Integer.parseInt(m.group(1))).remove(Integer.parseInt(m.group(2)));
            result = removed == null ? "ERROR" : "OK";
        } else if ((m = CMGS.matcher(cmd)).matches()) {
            session.sendTo = m.group(1).trim();
            broadcast(out.append("\r\n> ").toString());
            return false;
        } else {
            result = "ERROR";
        }
        broadcast(out.append(line(result)).toString());
        return true;
    }

    /** The fields after "+CMGL: <store>," or "+CMGR: <store>,". */
    static String header(int index, Message msg) {
        return index + ",\"" + (msg.read ? "REC READ" : "REC UNREAD") + "\",0,\"" + msg.sender + "\",0,\""
                + msg.date + "\",\"" + msg.time + "\"," + msg.text.length() * 8;
    }

    /** Ends an AT+CMGS body (the text before Ctrl-Z); the message goes out or ERROR is sent. */
    static synchronized void send(String destination, String body) {
        System.out.println("< body to " + destination + ": " + body);
        // the body is echoed like every other input, up to its Ctrl-Z
        broadcast(body + "\u001A\r");
        boolean status = statusMode;
        String payload = status ? statusCode(body) : sdsText(body);
        if (payload == null || payload.isEmpty()) {
            broadcast(line("ERROR"));
            return;
        }
        broadcast(line("+CMGS: " + (++reference)) + line("OK"));
        if (destination.equals(ownIssi)) {
            later(() -> {
                if (status) {
                    receiveStatus(ownIssi, payload);
                } else {
                    receiveSds(ownIssi, payload, false);
                }
            });
        } else if (replyText != null) {
            later(() -> receiveSds(destination, replyText, false));
        }
    }

    /** A status body is 4 hex digits. */
    static String statusCode(String body) {
        String code = body.trim();
        return code.matches("[0-9A-Fa-f]{4}") ? code.toUpperCase() : null;
    }

    /** An SDS-4 text; after AT+CMGF=7 the body is hex, usually behind the program's header. */
    static String sdsText(String body) {
        String text = body;
        String hex = body.replaceAll("\\s", "");
        if (hexMode && hex.matches("([0-9A-Fa-f]{2})+")) {
            if (hex.toUpperCase().startsWith(HEX_HEADER)) {
                hex = hex.substring(HEX_HEADER.length());
            }
            byte[] bytes = new byte[hex.length() / 2];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            }
            text = new String(bytes, CHARSET);
        }
        // The text travels as one line, so line breaks become spaces.
        return text.replaceAll("\r\n|\r|\n", " ").trim();
    }

    static void later(Runnable delivery) {
        timer.schedule(delivery, DELIVERY_DELAY_MILLIS, TimeUnit.MILLISECONDS);
    }

    static int store(int store, String from, String text) {
        TreeMap<Integer, Message> messages = stores.get(store);
        int index = 1;
        while (messages.containsKey(index)) {
            index++;
        }
        Date now = new Date();
        messages.put(index, new Message(from, new SimpleDateFormat("dd/MM/yyyy").format(now),
                new SimpleDateFormat("HH:mm:ss").format(now), text, false));
        return index;
    }

    static synchronized void receiveSds(String from, String text, boolean viaCmti) {
        int index = store(12, from, text);
        if (viaCmti) {
            broadcast(line("+CMTI: 12," + index));
        } else {
            broadcast(withText("+CTSDSR: 12," + from + ",0," + ownIssi + ",0," + text.length() * 8, text));
        }
    }

    static synchronized void receiveStatus(String from, String code) {
        broadcast(line("+CMTI: 13," + store(13, from, code)));
    }

    static void readStandardInput() {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
            String input;
            while ((input = in.readLine()) != null) {
                String[] parts = input.trim().split("\\s+", 3);
                boolean ok = parts.length == 3 && parts[1].matches("\\d+");
                if (ok && parts[0].equals("sds")) {
                    receiveSds(parts[1], parts[2], false);
                } else if (ok && parts[0].equals("cmti")) {
                    receiveSds(parts[1], parts[2], true);
                } else if (ok && parts[0].equals("status") && statusCode(parts[2]) != null) {
                    receiveStatus(parts[1], statusCode(parts[2]));
                } else if (input.startsWith("+")) {
                    broadcast(line(input.trim()));
                } else if (!input.isBlank()) {
                    System.out.println("expected: sds <from> <text> | cmti <from> <text> | status <from> <hhhh> | +<code>");
                }
            }
        } catch (IOException e) {
            // stdin is gone; keep serving
        }
    }

    static void closeIdleSessions() {
        long now = System.currentTimeMillis();
        for (Session s : sessions) {
            if (s.closeAt != 0 && now >= s.closeAt) {
                s.close();
            }
        }
    }

    static final class Session implements Runnable {
        final Socket socket;
        final OutputStream out;
        final StringBuilder buffer = new StringBuilder();
        String sendTo;             // destination while an AT+CMGS body is being typed
        boolean afterCr;
        volatile long closeAt;     // 0 while the inactivity timeout is not running

        Session(Socket socket) throws IOException {
            this.socket = socket;
            this.out = socket.getOutputStream();
        }

        public void run() {
            try (InputStreamReader in = new InputStreamReader(socket.getInputStream(), CHARSET)) {
                int c;
                while ((c = in.read()) != -1) {
                    receive((char) c);
                }
            } catch (IOException e) {
                // closed by either side
            }
            close();
        }

        void receive(char c) {
            boolean lineEnd = c == '\r' || c == '\n';
            if (lineEnd && closeAt != 0) {
                closeAt = System.currentTimeMillis() + IDLE_CLOSE_MILLIS;
            } else if (!lineEnd) {
                closeAt = 0;
            }
            if (c == '\n' && afterCr) {
                afterCr = false;
                return;
            }
            afterCr = c == '\r';
            if (sendTo != null) {
                if (c == 0x1A || c == 0x1B) {
                    String destination = sendTo;
                    sendTo = null;
                    if (c == 0x1A) {
                        send(destination, buffer.toString());
                    } else {
                        broadcast(line("OK"));
                    }
                    buffer.setLength(0);
                    arm();
                } else {
                    buffer.append(c);
                }
            } else if (lineEnd) {
                String cmd = buffer.toString().trim();
                buffer.setLength(0);
                if (!cmd.isEmpty() && command(this, cmd)) {
                    arm();
                }
            } else {
                buffer.append(c);
            }
        }

        void arm() {
            closeAt = System.currentTimeMillis() + IDLE_CLOSE_MILLIS;
        }

        void close() {
            sessions.remove(this);
            closeAt = 0;
            try {
                socket.close();
            } catch (IOException e) {
                // already closed
            }
        }
    }
}
