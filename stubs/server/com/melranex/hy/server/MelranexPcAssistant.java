/*
 * Stand-in for the PC assistant, the desktop program the app reaches on the LAN through the URL in a QR code: it
 * serves one folder of .soly layer files named <layer>@<map>.soly (getvalidity, getmaps, download) and stores the
 * files the app uploads. Test code only, never shipped with the app. Plain HTTP on this machine: url() is the QR text.
 * Each start makes a new URL path, so only the QR code of the running assistant is valid.
 * Start: new MelranexPcAssistant(folder).start(port) in a test (port 0: any free one), or its main method
 * (arguments: folder [port]).
 */
package com.melranex.hy.server;

import com.melranex.hy.base.MelranexConstants;
import com.melranex.hy.base.MelranexDelegate;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import jsqlite.Database;
import jsqlite.Stmt;

public class MelranexPcAssistant implements HttpHandler {

    private static final ObjectMapper JSON = new ObjectMapper();
    private final File folder;
    private final String path = "/" + UUID.randomUUID().toString().replace("-", "") + "/";
    private HttpServer http;

    public MelranexPcAssistant(File folder) {
        this.folder = folder;
    }

    public static void main(String[] args) throws Exception {
        MelranexPcAssistant assistant = new MelranexPcAssistant(new File(args[0]));
        assistant.start(args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("PC assistant stand-in for " + args[0] + ", QR code text: " + assistant.url());
    }

    public void start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this);
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    /** The text of the assistant's QR code. */
    public String url() {
        return "http://localhost:" + http.getAddress().getPort() + path;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        byte[] body;
        String type = "application/json; charset=utf-8";
        try {
            byte[] request = MelranexServer.readAll(exchange.getRequestBody());
            String upload = exchange.getRequestHeaders().getFirst("upload");
            if (!exchange.getRequestURI().getPath().equals(path)) {
                body = reply("二维码已失效");
            } else if (upload != null) {
                // the header is the file name's UTF-8 bytes as a JSON array of their values 0-255 (MelranexDelegate.main)
                JsonNode values = JSON.readTree(upload);
                byte[] name = new byte[values.size()];
                for (int i = 0; i < name.length; i++) name[i] = (byte) values.get(i).asInt();
                File file = new File(folder, new File(new String(name, "UTF-8")).getName());
                Files.write(file.toPath(), request);
                body = reply("ok");
            } else {
                JsonNode q = JSON.readTree(request.length == 0 ? "{}".getBytes() : request);
                String method = q.path("method").asText();
                if (method.equals("getvalidity")) {
                    body = reply("ok");
                } else if (method.equals("getmaps")) {
                    body = JSON.writeValueAsBytes(maps());
                } else if (method.equals("download")) {
                    String name = q.path("name").asText() + q.path("extension").asText();
                    File file = new File(folder, name);
                    if (!file.getName().equals(name) || !file.isFile()) {
                        status = 404;
                        body = reply("文件不存在");
                    } else {
                        body = read(file, q.path("offset").asLong(), q.path("size").asLong(file.length()));
                        type = "application/octet-stream";
                    }
                } else {
                    body = reply("未知的方法");
                }
            }
        } catch (IOException e) {
            status = 400;
            body = reply(e.toString());
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Maps in name order, each with its layers as parallel arrays: name, size (bytes) and type. */
    private Map<String, Object> maps() {
        Map<String, List<File>> byMap = new TreeMap<>();
        File[] files = folder.listFiles();
        for (File f : files == null ? new File[0] : files) {
            String n = f.getName();
            int at = n.indexOf('@');
            if (f.isFile() && n.endsWith(".soly") && at > 0) {
                String map = n.substring(at + 1, n.length() - 5);
                if (!byMap.containsKey(map)) byMap.put(map, new ArrayList<File>());
                byMap.get(map).add(f);
            }
        }
        List<Object> names = new ArrayList<>(), counts = new ArrayList<>(), sizes = new ArrayList<>(), layers = new ArrayList<>();
        for (Map.Entry<String, List<File>> e : byMap.entrySet()) {
            List<Object> layerNames = new ArrayList<>(), layerSizes = new ArrayList<>(), layerTypes = new ArrayList<>();
            long total = 0;
            for (File f : e.getValue()) {
                layerNames.add(f.getName().substring(0, f.getName().indexOf('@')));
                layerSizes.add(f.length());
                layerTypes.add(layerType(f));
                total += f.length();
            }
            Map<String, Object> layer = new LinkedHashMap<>();
            layer.put("name", layerNames);
            layer.put("size", layerSizes);
            layer.put("type", layerTypes);
            names.add(e.getKey());
            counts.add(e.getValue().size());
            sizes.add(total);
            layers.add(layer);
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("result", "ok");
        r.put("name", names);
        r.put("count", counts);
        r.put("size", sizes);
        r.put("layers", layers);
        return r;
    }

    /**
     * The layer's MelranexConstants.LayerType id (its icon), from the file's metadata, keyed as the desktop program
     * keys the files it makes: vector layers are the locked kinds, graphic (collected) layers the editable ones.
     */
    private static int layerType(File file) {
        String type = "", shape = "";
        Database db = new Database();
        try {
            db.open(file.getPath(), jsqlite.Constants.SQLITE_OPEN_READONLY);
            db.key(MelranexDelegate.melranexKey(file.getName().substring(0, file.getName().length() - 5)).getBytes());
            Stmt stmt = db.prepare("select name,value from metadata");
            while (stmt.step()) {
                if (stmt.column_string(0).equals("type")) type = stmt.column_string(1);
                if (stmt.column_string(0).equals("shapetype")) shape = stmt.column_string(1);
            }
            stmt.close();
            db.close();
        } catch (jsqlite.Exception e) {
            return MelranexConstants.LayerType.IMAGE.getId();
        }
        boolean graphic = type.equals("graphic");
        String kind = graphic || type.equals("vector") ? shape : type;
        for (MelranexConstants.LayerType layerType : MelranexConstants.LayerType.values()) {
            if (layerType.getType().equals(kind) && layerType.getId() >= MelranexConstants.LayerType.EDITPOLYGON.getId() == graphic) {
                return layerType.getId();
            }
        }
        return MelranexConstants.LayerType.IMAGE.getId();
    }

    private static byte[] read(File file, long offset, long size) throws IOException {
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            long from = Math.max(0, Math.min(offset, in.length()));
            byte[] bytes = new byte[(int) Math.max(0, Math.min(size, in.length() - from))];
            in.seek(from);
            in.readFully(bytes);
            return bytes;
        }
    }

    private static byte[] reply(String result) throws IOException {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("result", result);
        return JSON.writeValueAsBytes(r);
    }
}
