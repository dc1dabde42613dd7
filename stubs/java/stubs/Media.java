/*
 * Part of the stand-in servers (see StubServer): makes the files they hand out at run time —
 * one-colour PNG placeholders (word pictures, book covers, mind maps), short WAV tones (the
 * dictvoice word audio), zip archives, and the SQLite files of the word package (word.db) and of
 * the PC-side Anki export (.apkg). SQLite files are written through org.xerial:sqlite-jdbc,
 * loaded by name at run time.
 */
package stubs;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

final class Media {
    private Media() {
    }

    /** A 64x64 PNG of one colour, picked from the name. */
    static byte[] png(String name) throws IOException {
        float hue = (name.hashCode() & 0xffff) / 65535f;
        int rgb = Color.HSBtoRGB(hue, 0.45f, 0.9f);
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** A 0.4 s 8 kHz 16-bit mono WAV tone; the pitch follows the word and the US/UK type. */
    static byte[] wav(String word, String type) {
        int rate = 8000;
        int n = rate * 2 / 5;
        double freq = 300 + (word.hashCode() & 0xff) * 2 + ("1".equals(type) ? 0 : 150);
        byte[] b = new byte[44 + n * 2];
        java.nio.ByteBuffer bb = java.nio.ByteBuffer.wrap(b).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        bb.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + n * 2)
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2)
                .putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(n * 2);
        for (int k = 0; k < n; k++) {
            bb.putShort((short) (Math.sin(2 * Math.PI * freq * k / rate) * 8000));
        }
        return b;
    }

    /** A zip of the given entries, in order. */
    static byte[] zip(Map<String, byte[]> entries) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(out)) {
            for (Map.Entry<String, byte[]> e : entries.entrySet()) {
                z.putNextEntry(new ZipEntry(e.getKey()));
                z.write(e.getValue());
                z.closeEntry();
            }
        }
        return out.toByteArray();
    }

    private static Connection open(Path file) throws SQLException {
        try {
            Class.forName("org.sqlite.JDBC");
        } catch (ClassNotFoundException e) {
            throw new SQLException("org.xerial:sqlite-jdbc is not on the class path", e);
        }
        return DriverManager.getConnection("jdbc:sqlite:" + file);
    }

    /**
     * The word package of a book: a zip holding word.db, whose table word has _id, word and data
     * (Base64 of the word's JSON), as BookImportTask reads it.
     */
    static byte[] wordPackage(List<Map<String, Object>> words) throws IOException {
        Path tmp = Files.createTempFile("word", ".db");
        try {
            Files.delete(tmp);
            try (Connection c = open(tmp); Statement st = c.createStatement()) {
                st.execute("CREATE TABLE word (_id INTEGER, word TEXT, data TEXT)");
                try (PreparedStatement ps = c.prepareStatement("INSERT INTO word VALUES (?, ?, ?)")) {
                    for (Map<String, Object> w : words) {
                        ps.setLong(1, ((Number) w.get("id")).longValue());
                        ps.setString(2, (String) w.get("word"));
                        ps.setString(3, Base64.getEncoder().encodeToString(
                                Json.write(w).getBytes(StandardCharsets.UTF_8)));
                        ps.executeUpdate();
                    }
                }
            }
            Map<String, byte[]> entries = new LinkedHashMap<>();
            entries.put("word.db", Files.readAllBytes(tmp));
            return zip(entries);
        } catch (SQLException e) {
            throw new IOException(e);
        } finally {
            Files.deleteIfExists(tmp);
        }
    }

    /**
     * The PC side of the Wi-Fi import: an Anki .apkg (zip of collection.anki2, media and the
     * numbered media files) with one deck; notes carry the word JSON in column 10 (data), the
     * word in sfld and an img tag for the picture in flds, as BookImportTask kind 4 reads them.
     */
    static byte[] apkg(long deckId, String deckName, List<Map<String, Object>> words) throws IOException {
        Path tmp = Files.createTempFile("collection", ".anki2");
        Map<String, byte[]> entries = new LinkedHashMap<>();
        StringBuilder media = new StringBuilder();
        try {
            Files.delete(tmp);
            try (Connection c = open(tmp); Statement st = c.createStatement()) {
                st.execute("CREATE TABLE col (id INTEGER PRIMARY KEY, crt INTEGER, mod INTEGER, scm INTEGER,"
                        + " ver INTEGER, dty INTEGER, usn INTEGER, ls INTEGER, conf TEXT, models TEXT,"
                        + " decks TEXT, dconf TEXT, tags TEXT)");
                st.execute("CREATE TABLE notes (id INTEGER PRIMARY KEY, guid TEXT, mid INTEGER, mod INTEGER,"
                        + " usn INTEGER, tags TEXT, flds TEXT, sfld TEXT, csum INTEGER, flags INTEGER, data TEXT)");
                String decks = Json.write(Json.obj(String.valueOf(deckId),
                        Json.obj("id", deckId, "name", deckName, "desc", "")));
                try (PreparedStatement ps = c.prepareStatement(
                        "INSERT INTO col VALUES (1, 0, 0, 0, 11, 0, 0, 0, '{}', '{}', ?, '{}', '{}')")) {
                    ps.setString(1, decks);
                    ps.executeUpdate();
                }
                try (PreparedStatement ps = c.prepareStatement(
                        "INSERT INTO notes VALUES (?, ?, 1, 0, 0, '', ?, ?, 0, 0, ?)")) {
                    int k = 0;
                    for (Map<String, Object> w : words) {
                        String word = (String) w.get("word");
                        String pic = word + ".png";
                        ps.setLong(1, ((Number) w.get("id")).longValue());
                        ps.setString(2, "g" + w.get("id"));
                        ps.setString(3, word + "\u001f" + w.get("tran") + "\u001f<img src=\"" + pic + "\">");
                        ps.setString(4, word);
                        ps.setString(5, Json.write(w));
                        ps.executeUpdate();
                        entries.put(String.valueOf(k), png(word));
                        media.append(Json.write(Json.obj(String.valueOf(k), pic))).append('\n');
                        k++;
                    }
                }
            }
            Map<String, byte[]> all = new LinkedHashMap<>();
            all.put("collection.anki2", Files.readAllBytes(tmp));
            all.put("media", media.toString().getBytes(StandardCharsets.UTF_8));
            all.putAll(entries);
            return zip(all);
        } catch (SQLException e) {
            throw new IOException(e);
        } finally {
            Files.deleteIfExists(tmp);
        }
    }
}
