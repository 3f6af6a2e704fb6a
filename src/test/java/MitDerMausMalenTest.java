/*
 * Tests the mouse drawing window by building a fresh one before each test and disposing it
 * afterwards. The helpers feed synthetic mouse events straight to the drawing panel, then render
 * the panel into a 300 by 300 image and count the black pixels. Line lengths in the tests are
 * counted inclusively: a drag from 5,5 to 5,25 covers 21 pixels. Closing the window is tested in a
 * separate JVM, because ending the program would also end the test run.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 Testet das Zeichenprogramm so, wie <code>main</code> es startet.
 */
public class MitDerMausMalenTest {

    /**
     * Replaced in each test, so no drawing carries over from one test to the next.
     */
    MitDerMausMalen fenster;

    @Before
    public void starte() {
        fenster = new MitDerMausMalen("Mit der Maus malen");
    } // end starte() //----------------------------------------------------

    @After
    public void schliesse() {
        // Releases the window's native resources so that windows do not pile up across tests.
        fenster.dispose();
    } // end schliesse() //-------------------------------------------------

    /**
     Schickt ein Maus-Ereignis an die Zeichenfläche.
     */
    void maus(int id, int maske, int taste, int x, int y) {
        // dispatchEvent hands the event to the panel's listeners on the calling thread, so the
        // drawing is done before the next line runs.
        fenster.malFlaeche.dispatchEvent(new MouseEvent(fenster.malFlaeche, id,
                System.currentTimeMillis(), maske, x, y, 1, false, taste));
    } // end maus(...) //---------------------------------------------------

    /**
     Drückt die linke Taste bei x, y und zieht dann zu den folgenden Punkten.
     */
    void links(int x, int y, int... ziehen) {
        maus(MouseEvent.MOUSE_PRESSED, InputEvent.BUTTON1_DOWN_MASK, MouseEvent.BUTTON1, x, y);
        // The varargs are read as x,y pairs, so an odd count would throw at ziehen[i + 1]; with no
        // pairs, only the press is sent.
        for (int i = 0; i < ziehen.length; i += 2) {
            maus(MouseEvent.MOUSE_DRAGGED, InputEvent.BUTTON1_DOWN_MASK, MouseEvent.NOBUTTON,
                    ziehen[i], ziehen[i + 1]);
        }
    } // end links(...) //--------------------------------------------------

    /**
     Zeichnet das Panel in ein Bild und zählt die schwarzen Punkte; jeder
     andere Punkt muss weiß sein.
     */
    int schwarzePunkte() {
        BufferedImage bild = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        Graphics g = bild.getGraphics();
        // print renders the panel into the image, so pixels can be checked without reading the
        // screen.
        fenster.malFlaeche.print(g);
        g.dispose();
        int schwarz = 0;
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                // The mask removes the alpha byte, so pure black compares equal to 0; any pixel
                // that is neither black nor white fails the test.
                int rgb = bild.getRGB(x, y) & 0xFFFFFF;
                if (rgb == 0) {
                    schwarz++;
                } else {
                    assertEquals("Punkt " + x + "," + y, 0xFFFFFF, rgb);
                }
            }
        }
        return schwarz;
    } // end schwarzePunkte() //--------------------------------------------

    @Test
    public void startZeigtFensterMitButtonUeberVollerZeichenflaeche() {
        assertTrue(fenster.isShowing());
        assertEquals("Mit der Maus malen", fenster.getTitle());
        assertEquals("Alles Löschen", fenster.loeschenButton.getText());
        assertTrue(fenster.loeschenButton.getY() + fenster.loeschenButton.getHeight()
                <= fenster.malFlaeche.getY());
        // This matches the 300 by 300 image that schwarzePunkte scans.
        assertEquals(new Dimension(300, 300), fenster.malFlaeche.getSize());
        assertEquals(0, schwarzePunkte());
    } // end startZeigtFensterMitButtonUeberVollerZeichenflaeche() //------

    @Test
    public void linksZiehenZeichnetVerbundeneLinien() {
        links(10, 10, 50, 10, 50, 40);
        // 41 Punkte waagerecht und 31 senkrecht, einer davon gemeinsam.
        assertEquals(71, schwarzePunkte());
    } // end linksZiehenZeichnetVerbundeneLinien() //-----------------------

    @Test
    public void nurDieLinkeTasteZeichnet() {
        maus(MouseEvent.MOUSE_PRESSED, InputEvent.BUTTON3_DOWN_MASK, MouseEvent.BUTTON3, 50, 50);
        maus(MouseEvent.MOUSE_DRAGGED, InputEvent.BUTTON3_DOWN_MASK, MouseEvent.NOBUTTON, 100, 100);
        // A press and drag with the right button leave the panel blank.
        assertEquals(0, schwarzePunkte());
        links(10, 10);
        maus(MouseEvent.MOUSE_PRESSED, InputEvent.BUTTON3_DOWN_MASK, MouseEvent.BUTTON3, 200, 200);
        maus(MouseEvent.MOUSE_DRAGGED, InputEvent.BUTTON1_DOWN_MASK, MouseEvent.NOBUTTON, 20, 10);
        // The line runs from 10,10 to 20,10, giving 11 pixels, so the right-button press at
        // 200,200 did not move the starting point.
        assertEquals(11, schwarzePunkte());
    } // end nurDieLinkeTasteZeichnet() //----------------------------------

    @Test
    public void allesLoeschenMachtDieFlaecheWeiss() {
        links(10, 10, 50, 50);
        // doClick fires the button's action listeners just as a user click would.
        fenster.loeschenButton.doClick();
        assertEquals(0, schwarzePunkte());
        links(5, 5, 5, 25);
        assertEquals(21, schwarzePunkte());
    } // end allesLoeschenMachtDieFlaecheWeiss() //-------------------------

    @Test
    public void schliessenBeendetDasProgramm() throws Exception {
        // Starts the same Java runtime that runs the tests, with the test classpath, so Schliessen
        // and the program can be found.
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        Process kind = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
                Schliessen.class.getName()).inheritIO().start();
        try {
            // waitFor returns false after the timeout, so a program that does not exit fails here.
            assertTrue(kind.waitFor(60, TimeUnit.SECONDS));
            assertEquals(0, kind.exitValue());
        } finally {
            // Kills the child if it is still running, so a hung process does not outlive the test.
            kind.destroyForcibly();
        }
    } // end schliessenBeendetDasProgramm() //------------------------------

    /**
     Startet das Programm in einer eigenen JVM und schließt dessen Fenster.
     */
    public static class Schliessen {
        public static void main(String[] args) {
            MitDerMausMalen.main(args);
            // In the fresh JVM, the frame created by main is expected at index 0.
            Frame f = Frame.getFrames()[0];
            // Sends the same event as clicking the close button; the parent test passes only if
            // the JVM then exits with status 0.
            f.dispatchEvent(new WindowEvent(f, WindowEvent.WINDOW_CLOSING));
        } // end main(...) //-----------------------------------------------
    } // end class Schliessen //--------------------------------------------

} // end class MitDerMausMalenTest //--------------------------------------

/* EOF */
