/*
 * Stand-in for the game's stats server, which can't be had. Run it on its own with
 * java stubs/StatsServer.java PORT; it prints the path and query of each request and answers 200.
 */
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

public class StatsServer {

	public static void main(String[] args) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress(Integer.parseInt(args[0])), 0);
		server.createContext("/", exchange -> {
			System.out.println(exchange.getRequestURI().getRawPath() + "?" + exchange.getRequestURI().getRawQuery());
			byte[] body = "ok".getBytes();
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
	}
}
