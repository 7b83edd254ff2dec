/*
 * Stand-in for the phone's camera: it replaces microemu-midp's Manager (whose createPlayer gives
 * null) and has only the member LifeCapture calls. For capture://video and capture://image it
 * opens a stand-in camera that renders a new picture for each snapshot and encodes it with
 * Java SE's ImageIO.
 */
package javax.microedition.media;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.microedition.media.control.VideoControl;

public final class Manager {

    public static Player createPlayer(String locator) throws IOException, MediaException {
        if ("capture://video".equals(locator) || "capture://image".equals(locator)) {
            return new Camera();
        }
        throw new MediaException("no camera at " + locator);
    }

    private static class Camera implements Player, VideoControl {

        private int state = UNREALIZED;
        private int shots;

        /**
         * Unlike a JSR-135 Player, which throws IllegalStateException once closed, these methods
         * never check the state; each just sets it.
         */
        public void realize() { state = REALIZED; }
        public void prefetch() { state = PREFETCHED; }
        public void start() { state = STARTED; }
        public void stop() { state = PREFETCHED; }
        public void deallocate() { state = REALIZED; }
        public void close() { state = CLOSED; }
        public long setMediaTime(long now) { return 0; }
        public long getMediaTime() { return TIME_UNKNOWN; }
        public int getState() { return state; }
        public long getDuration() { return TIME_UNKNOWN; }
        public String getContentType() { return "video/x-camera"; }
        public void setLoopCount(int count) { }
        /**
         * Listeners are dropped, so no PlayerListener events arrive, unlike a JSR-135 Player,
         * which reports start, stop and close to them.
         */
        public void addPlayerListener(PlayerListener listener) { }
        public void removePlayerListener(PlayerListener listener) { }

        public Control[] getControls() { return new Control[] { this }; }

        public Control getControl(String type) {
            return type.endsWith("VideoControl") ? this : null;
        }

        public Object initDisplayMode(int mode, Object arg) { return null; }
        /**
         * These display methods ignore their arguments and show no viewfinder, unlike a phone's
         * camera, which draws its preview.
         */
        public void setDisplayLocation(int x, int y) { }
        public void setDisplaySize(int width, int height) { }
        public void setDisplayFullScreen(boolean fullScreenMode) { }
        public void setVisible(boolean visible) { }

        /** imageType: null for PNG at 160x120, or "encoding=jpeg&width=W&height=H". */
        public byte[] getSnapshot(String imageType) throws MediaException {
            if (state == CLOSED) {
                throw new MediaException("camera closed");
            }
            String format = "png";
            int width = 160, height = 120;
            if (imageType != null) {
                for (String part : imageType.split("&")) {
                    String[] pair = part.split("=", 2);
                    String value = pair.length > 1 ? pair[1] : "";
                    if (pair[0].equals("encoding")) {
                        format = value;
                    } else if (pair[0].equals("width")) {
                        width = Integer.parseInt(value);
                    } else if (pair[0].equals("height")) {
                        height = Integer.parseInt(value);
                    }
                }
            }
            BufferedImage picture = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = picture.createGraphics();
            g.setColor(Color.getHSBColor((shots++ % 24) / 24f, 0.6f, 0.9f));
            g.fillRect(0, 0, width, height);
            g.setColor(Color.BLACK);
            g.drawString("shot " + shots, 4, 16);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                if (!ImageIO.write(picture, format, out)) {
                    throw new MediaException("unsupported encoding " + format);
                }
            } catch (IOException e) {
                throw new MediaException(e.toString());
            }
            return out.toByteArray();
        }
    }
}
