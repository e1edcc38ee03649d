/*
 * Stub server standing in for the app's backend, which can't be had here.
 * Byte-level helpers: seed files (generated PNG images, PDF documents and silent WAV sounds,
 * base64 blobs), the multipart/form-data parser for the Qiniu form upload, and Qiniu's etag hash.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Builds the bytes of seed files and parses upload bodies: fromSeed picks its builder by which key
 * the entry holds (color, then pdf, wav, base64, else text) and takes the type from contentType or
 * the path's extension. png draws rows that lighten up to 35% toward white, and wav fills 8000
 * bytes of the 0x80 midpoint per second. etag hashes in 4 MB blocks. multipart keeps only named
 * parts, lets a later duplicate name replace an earlier one, and yields an empty map when the
 * header has no boundary.
 */
final class Blobs {

    static final class Blob {
        final String type;
        final byte[] bytes;

        Blob(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    static final class Part {
        String name;
        String filename;
        String type;
        byte[] data;
    }

    private Blobs() {
    }

    /** A seed file entry: {path, color+width+height} | {path, pdf:[lines]} | {path, wav:seconds} | {path, base64} | {path, text}. */
    static Blob fromSeed(JsonObject f) throws IOException {
        String path = f.get("path").getAsString();
        String type = f.has("contentType") ? f.get("contentType").getAsString() : typeOf(path);
        if (f.has("color")) {
            return new Blob(type, png(f.get("color").getAsString(), f.get("width").getAsInt(), f.get("height").getAsInt()));
        }
        if (f.has("pdf")) {
            StringBuilder lines = new StringBuilder();
            for (JsonElement e : f.getAsJsonArray("pdf")) lines.append(e.getAsString()).append('\n');
            return new Blob(type, pdf(lines.toString().split("\n")));
        }
        if (f.has("wav")) return new Blob(type, wav(f.get("wav").getAsInt()));
        if (f.has("base64")) return new Blob(type, Base64.getDecoder().decode(f.get("base64").getAsString()));
        return new Blob(type, f.get("text").getAsString().getBytes(StandardCharsets.UTF_8));
    }

    static String typeOf(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".pdf")) return "application/pdf";
        if (p.endsWith(".apk")) return "application/vnd.android.package-archive";
        if (p.endsWith(".mp4")) return "video/mp4";
        if (p.endsWith(".wav")) return "audio/wav";
        return "application/octet-stream";
    }

    /** A solid image in the given #RRGGBB colour, lightening toward the bottom. */
    static byte[] png(String color, int w, int h) throws IOException {
        int c = Integer.parseInt(color.substring(1), 16);
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            double t = 0.35 * y / h;
            int r = (int) (((c >> 16) & 255) + (255 - ((c >> 16) & 255)) * t);
            int g = (int) (((c >> 8) & 255) + (255 - ((c >> 8) & 255)) * t);
            int b = (int) ((c & 255) + (255 - (c & 255)) * t);
            int rgb = (r << 16) | (g << 8) | b;
            for (int x = 0; x < w; x++) img.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** A WAV of the given seconds of silence: PCM, 8 kHz, 8 bits, mono. */
    static byte[] wav(int seconds) {
        int n = 8000 * seconds;
        ByteBuffer b = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + n).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(n);
        while (b.hasRemaining()) b.put((byte) 0x80);
        return b.array();
    }

    /** A one-page PDF showing the given ASCII lines. */
    static byte[] pdf(String[] lines) {
        StringBuilder content = new StringBuilder("BT /F1 16 Tf 22 TL 60 780 Td\n");
        for (String line : lines) {
            content.append('(').append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        }
        content.append("ET");
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objs.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** Qiniu's etag: url-safe base64 of 0x16+sha1(data), or 0x96+sha1(block sha1s) past 4 MB. */
    static String etag(byte[] data) {
        try {
            int block = 4 << 20;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (data.length <= block) {
                out.write(0x16);
                out.write(MessageDigest.getInstance("SHA-1").digest(data));
            } else {
                ByteArrayOutputStream sums = new ByteArrayOutputStream();
                for (int i = 0; i < data.length; i += block) {
                    sums.write(MessageDigest.getInstance("SHA-1").digest(Arrays.copyOfRange(data, i, Math.min(data.length, i + block))));
                }
                out.write(0x96);
                out.write(MessageDigest.getInstance("SHA-1").digest(sums.toByteArray()));
            }
            return Base64.getUrlEncoder().encodeToString(out.toByteArray());
        } catch (NoSuchAlgorithmException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The parts of a multipart/form-data body, by field name. */
    static Map<String, Part> multipart(byte[] body, String contentType) {
        Map<String, Part> parts = new LinkedHashMap<>();
        String boundary = null;
        for (String s : contentType == null ? new String[0] : contentType.split(";")) {
            s = s.trim();
            if (s.startsWith("boundary=")) boundary = s.substring(9).replace("\"", "");
        }
        if (boundary == null) return parts;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            Part p = new Part();
            for (String line : new String(body, start, headEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    p.name = attr(line, "name");
                    p.filename = attr(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    p.type = line.substring(13).trim();
                }
            }
            p.data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            if (p.name != null) parts.put(p.name, p);
            pos = next;
        }
        return parts;
    }

    private static String attr(String line, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(line);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
