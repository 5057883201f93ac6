// Stand-in for the event portal's attendee login API, which can't be reached from here.
// Run: java stubs/EventPortalStub.java [port]. Attendees: stubs/attendees.txt (email,password,name).
package stubs;

import com.sun.net.httpserver.HttpServer;
import java.net.*;
import java.nio.file.*;
import java.util.*;

public class EventPortalStub {

    public static HttpServer start(int port) throws Exception {
        var attendees = new HashMap<String, String[]>();
        Files.readAllLines(Path.of("stubs/attendees.txt")).forEach(line -> attendees.put(line.split(",")[0], line.split(",", 3)));
        var server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/virtualapi/v1/client/attendee/login/", exchange -> {
            var form = new HashMap<String, String>();
            for (var field : new String(exchange.getRequestBody().readAllBytes()).split("&")) {
                form.put(field.split("=")[0], URLDecoder.decode(field.split("=", 2)[1], "UTF-8"));
            }
            var attendee = attendees.get(form.get("email"));
            var body = (attendee == null ? "{\"status\":false,\"message\":\"Email Id not registered\"}"
                    : attendee[1].equals(form.get("password")) ? "{\"status\":true,\"name\":\"" + attendee[2] + "\"}"
                    : "{\"status\":false,\"message\":\"Invalid password\"}").getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }
}
