/*
 * Replacement for the two servers that the app talks to and that cannot be had here; see
 * README.md, "Stand-ins". Run it from the project's root with
 * `java stubs/server/stubserver/RemedyStubServer.java [port]` (port 80 by default), and point
 * api.remedy.example and api.example at this machine with stubs/hosts.
 *
 * The app's API (index.php?m=...) does the real work: setRecommend adds one to the count of each
 * id it is sent, getRecommendById answers the counts of the ids it is sent (GBK, as the app reads
 * it), setGPushNum counts the reports of each pushed ad. The ad push is a plain stand-in: it
 * serves the ad record in ad.json, its icon (ad_icon.png) and a small download.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RemedyStubServer {

	private static final Charset GBK = Charset.forName("GBK");
	private static final Charset FORM = Charset.forName("GB18030");

	private final Path dir;
	private final Map<Integer, Integer> recommends = new HashMap<>();
	private final Map<String, Integer> pushReports = new HashMap<>();
	private HttpServer server;

	public RemedyStubServer(Path dir) {
		this.dir = dir;
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 80;
		new RemedyStubServer(Paths.get("stubs/server")).start(port);
		System.out.println("RemedyStubServer listening on port " + port);
	}

	public void start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	public synchronized int recommendCount(int id) {
		return recommends.getOrDefault(id, 0);
	}

	public synchronized int pushReports(String gpId) {
		return pushReports.getOrDefault(gpId, 0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		if (path.equals("/ad/icon.png")) {
			send(exchange, "image/png", Files.readAllBytes(dir.resolve("ad_icon.png")));
		} else if (path.startsWith("/ad/") && path.endsWith(".apk")) {
			byte[] file = new byte[64 * 1024];
			for (int i = 0; i < file.length; i++) {
				file[i] = (byte) i;
			}
			send(exchange, "application/vnd.android.package-archive", file);
		} else if (path.equals("/index.php")) {
			Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
			params.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), FORM)));
			String body = api(params);
			if (body == null) {
				send(exchange, 404, "text/plain", new byte[0]);
			} else if ("getGamePush".equals(params.get("m"))) {
				send(exchange, "application/json; charset=UTF-8", body.getBytes(StandardCharsets.UTF_8));
			} else {
				send(exchange, "application/json; charset=GBK", body.getBytes(GBK));
			}
		} else {
			send(exchange, 404, "text/plain", new byte[0]);
		}
	}

	private synchronized String api(Map<String, String> params) throws IOException {
		String method = params.getOrDefault("m", "");
		String data = params.getOrDefault("data", "");
		switch (method) {
		case "setRecommend":
			for (int id : ids(data)) {
				recommends.merge(id, 1, Integer::sum);
			}
			return "{\"status\":1}";
		case "getRecommendById":
			StringBuilder counts = new StringBuilder();
			for (int id : ids(data)) {
				counts.append(counts.length() == 0 ? "" : ",")
						.append("{\"id\":").append(id).append(",\"recom\":").append(recommendCount(id)).append('}');
			}
			return "{\"status\":1,\"data\":[" + counts + "]}";
		case "setGPushNum":
			pushReports.merge(params.getOrDefault("gpId", ""), 1, Integer::sum);
			return "{\"status\":1}";
		case "getGamePush":
			return Files.readString(dir.resolve("ad.json"));
		default:
			return null;
		}
	}

	private static int[] ids(String json) {
		Matcher m = Pattern.compile("\\d+").matcher(json);
		return m.results().mapToInt(r -> Integer.parseInt(r.group())).toArray();
	}

	private static Map<String, String> parse(String form) {
		Map<String, String> params = new HashMap<>();
		if (form != null) {
			for (String pair : form.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), FORM));
				}
			}
		}
		return params;
	}

	private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
		send(exchange, 200, type, body);
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
