import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 Die Klasse <code>MalenPanel</code> implementiert eine rechteckige
 Zeichenfläche und nimmt auf alle Maus-Aktionen innerhalb dieser Zeichenfläche.
 Sobald die linke Maustaste gedrückt wird, wird die aktuelle Koordinate
 abgespeichert. Beim Ziehen der Maus mit gedrückter linker Maustaste wird die
 aktuelle Koordinate mit der zuvor abgespeicherten durch eine Linie verbunden,
 und die aktuelle Koordinate wird erneut abgespeichert.
 */
public class MalenPanel extends JPanel {
    private int breite; // Breite der Zeichenfläche
    private int hoehe; // Höhe der Zeichenfläche
    /**
     * These coordinates are set by mousePressed and moved forward by every left-button drag. They
     * start at 0,0 until the first press.
     */
    private int x, y; // zuletzt gespeicherte Koordinaten

    /**
     * The image keeps the size given to the constructor. If the panel grows, strokes beyond the
     * image are clipped, and super.paintComponent fills the extra area with the background.
     */
    private BufferedImage image; // Datenstruktur zum Speichern der Zeichnung
    /**
     * This context is created once and reused for every stroke. Its colour stays black between
     * strokes because loescheGrafik() resets it after filling.
     */
    private Graphics imgG; // Objekt für die Zeichenoperationen

    /**
     Erstellt eine Grafik, auf der Maus-Aktionen grafisch dargestellt werden.
     */
    public void erstelleGrafik() {
        // Erzeuge ein Bild im Speicher.
        image = new BufferedImage(breite, hoehe, BufferedImage.TYPE_INT_RGB);
        // Erzeuge ein Grafik-Kontext für das Zeichnen mit imgG.
        imgG = image.createGraphics();
        // Lösche den ganzen Bildschirminhalt.
        loescheGrafik();
    } // end erstelleGrafik() //----------------------------------------------

    /**
     Löscht den gesamten Bildschirminhalt.
     */
    public void loescheGrafik() {
        // Setze die Farbe für den Hintergrund ein.
        imgG.setColor(getBackground());
        // Fülle das Rechteck.
        imgG.fillRect(0, 0, breite, hoehe);
        // Setze die Farbe für weitere Zeichenoperationen ein.
        imgG.setColor(Color.BLACK);
        // Aktualisiere das Panel.
        repaint();
    } // end loescheGrafik() //-----------------------------------------------

    /**
     Wenn das Panel neu gezeichnet werden muss, wird das Bild erneut darauf gezeichnet.
     */
    public void paintComponent(Graphics g) {
        // This clears the panel with its background first, which fills any area that the image
        // does not cover.
        super.paintComponent(g);
        // Strokes live only in the image, so redrawing it here restores the drawing after every
        // repaint, for example after the window was covered.
        g.drawImage(image, 0, 0, this);
    } // end paintComponent(Graphics) //---------------------------------------

    /**
     Erzeugt ein Panel mit einer rechteckigen Zeichenfläche. Führt alle zur
     Initialisierung notwendigen Operationen durch.
     @param breite  die Breite des gewünschten Bildschirmbereichs.
     @param hoehe  die Höhe des gewünschten Bildschirmbereichs.
     */
    public MalenPanel(int breite, int hoehe) {
        // Speichere die Breite und Höhe der Zeichenfläche ab.
        this.breite = breite;
        // Width and height must be stored before erstelleGrafik() runs, because the image is
        // created from them. BufferedImage rejects a width or height of zero or less with an
        // IllegalArgumentException.
        this.hoehe = hoehe;
        // Lege die Größe des Panels fest.
        setPreferredSize(new Dimension(breite, hoehe));
        // Setze die Hintergrundfarbe.
        setBackground(Color.WHITE);
        // Erzeuge die Grafik.
        erstelleGrafik();
        // Object from MyMouseAdapter (verschachtelte Klasse)
        addMouseListener(new MyMouseAdapter(this));
        // Object from MyMouseMotionAdapter (verschachtelte Klasse)
        addMouseMotionListener(new MyMouseMotionAdapter(this));
    } // end MalenPanel(...) //-----------------------------------------------
    /**
     * MyMouseAdapter implementiert die mousePressed(...)-Methode.
     * Klasse erbt von MouseAdapter um mousePressed(...) zu ueberschreiben.
     *
     */
    private static class MyMouseAdapter extends MouseAdapter {

        // Classattribut des allgemeinen Panels
        final MalenPanel malenPanel;

        /*______________________________________________________________________  |
        | Methode: mousePressed(MouseEvent) |
        |___________________________________________________________________ */
        /**
         * Diese Methode wird fuer Mouse Ereignisse des Button1 (links) ausgefuehrt.
         * Beim druecken des Buttons werden die aktuellen (x, y)-Koordinaten gespeichert.
         * ( Klasse MouseAdapter )
         */
        public void mousePressed(MouseEvent e) {
            // Ist eine linke Maus Taste gedrueckt?
            if (SwingUtilities.isLeftMouseButton(e)) {
                /* Dann setze den Classattribut Wert von malenPanel.x auf
                    den aktuellen x-wert. */
                malenPanel.x = e.getX();
                /* Setza auch den Classattribut Wert von malenPanel.y auf
                    den aktuellen y-Wert. */
                malenPanel.y = e.getY();
            } // if
        } // end mousePressed(MouseEvent e) //------------------------------------------------

        /*______________________________________________________________________  |
        | Konstruktor: MyMouseAdapter |
        |                         (MalenPanel) |
        |___________________________________________________________________ */
        /**
         * Initialisiert den speziellen MouseAdapter mit dem uebergebenen Parameter.
         */
        private MyMouseAdapter(MalenPanel panel) {
            // Setze Parameter Wert as Classattribtuwert.
            malenPanel = panel;
        } // end MyMouseAdapter(MalenPanel panel) //------------------------------------------------------
    } // end class MyMouseAdapter //--------------------------------------


    /**
     * MyMouseMotionAdapter verwaltet den MouseMotionAdapter fuer das Zeichnen in
     * in unserem Panel.
     */
    private static class MyMouseMotionAdapter extends MouseMotionAdapter {

        /**
         * Because this is a nested class, it can reach the private fields x, y and imgG of the
         * panel through this reference.
         */
        final MalenPanel malenPanel;

        /*______________________________________________________________________  |
        | Methode: mouseDragged(MouseEvent) |
        |___________________________________________________________________ */
    /*
      Die Methode wird beim Verschieben der Maus mit gedrückter linker Maustaste
      ausgeführt. Es wird von x, y bis x_neu, y_neu eine Linie gezeichnet.

      Danach werden x und y auf x_neu und y_neu gesetzt.
    */
        public void mouseDragged(MouseEvent e) {
            // Ist linke Maustaste gedrueckt?
            if (SwingUtilities.isLeftMouseButton(e)) {
                // Ermittle die aktuellen (x, y)-Koordinaten von e.
                int x_neu = e.getX();
                // Line ends outside the panel are accepted, because drawLine clips them to the
                // image.
                int y_neu = e.getY();
                /* Benutze imgG als Grafikobjekt fuer Zeichenoperationen und
                 * setze eine Linie von x, y bis x_neu, y_neu. */
                malenPanel.imgG.drawLine(malenPanel.x, malenPanel.y, x_neu, y_neu);
                // Sichere die Werte von X_neu und y_neu
                malenPanel.x = x_neu;
                // Storing the end point makes the next drag segment start here, so the segments
                // join into one continuous line. For example, a press at (10,10) and drags to
                // (12,15) then (14,20) draw (10,10)-(12,15) and then (12,15)-(14,20).
                malenPanel.y = y_neu;
                // Zeichne neu
                malenPanel.repaint();
            } // if
        } // end mouseDragged(MouseEvent e) //------------------------------------------------

        /*______________________________________________________________________  |
          | Konstruktor: MyMouseMotionAdapter                                     |
          |                         (MalenPanel)                                  |
          |___________________________________________________________________ */
        /**
         * Initialisiert den speziellen MouseMotionAdapter mit dem uebergebenen Parameter.
         */
        private MyMouseMotionAdapter(MalenPanel panel) {
            // Setze Parameter Wert as Classattribtuwert.
            malenPanel = panel;
        } // end MyMouseMotionAdapter(MalenPanel panel) ______________________________

    } // end class MyMouseMotionAdapter _________________________

} // end class MalenPanel -----------------------------------------------------------

/* EOF */
