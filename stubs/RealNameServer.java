// A stand-in for the real-name server (a sign-in-like service, not rebuilt here).
// java stubs/RealNameServer.java PORT RECORDS, RECORDS holding "androidId idNumber" lines.
// An unknown androidId gets adultSymbol null and isShow false; a known one gets adultSymbol =
// born 18 years back or more, isShow = a minor on Friday to Sunday, 20:00-20:59.

import com.sun.net.httpserver.HttpServer;
import java.net.*;
import java.nio.file.*;
import java.time.*;
import java.util.*;

public class RealNameServer {

    public static void main(String[] args) throws Exception {
        Map<String, String> ids = new HashMap<>();
        for (String line : Files.readAllLines(Path.of(args[1]))) {
            String[] record = line.split(" ");
            ids.put(record[0], record[1]);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/realname", exchange -> {
            Map<String, String> params = new TreeMap<>();
            for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
            }
            System.out.println("request " + params);
            String id = ids.get(params.get("androidId"));
            String body = "{\"isShow\":false,\"adultSymbol\":null}";
            if (id != null) {
                String birth = id.length() == 18 ? id.substring(6, 14) : "19" + id.substring(6, 12);
                LocalDate born = LocalDate.of(Integer.parseInt(birth.substring(0, 4)), Integer.parseInt(birth.substring(4, 6)), Integer.parseInt(birth.substring(6)));
                boolean adult = !born.plusYears(18).isAfter(LocalDate.now());
                LocalDateTime now = LocalDateTime.now();
                boolean show = !adult && now.getHour() == 20 && now.getDayOfWeek().compareTo(DayOfWeek.FRIDAY) >= 0;
                body = "{\"isShow\":" + show + ",\"adultSymbol\":" + adult + "}";
            }
            exchange.sendResponseHeaders(200, body.length());
            exchange.getResponseBody().write(body.getBytes());
            exchange.close();
        });
        server.start();
        System.out.println("real-name stand-in on port " + args[0]);
    }
}
