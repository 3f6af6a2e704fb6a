import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;

/**
 Die Klasse <code>MitDerMausMalen</code> implementiert ein anwenderfreundliches
 Zeichenprogramm.
 */
public class MitDerMausMalen extends JFrame
        implements ActionListener {

    JButton loeschenButton;
    MalenPanel malFlaeche;

    /**
     Alles L&ouml;schen loescht die gesamte Zeichenfl&auml;che.
     */
    public void actionPerformed(ActionEvent e) {
        // Clearing refills the image with the panel background and resets the pen to black.
        malFlaeche.loescheGrafik();
    } // end actionPerformed(ActionEvent e) //------------------------------------------------

    /**
     Startet das Programm und erzeugt das Fenster.
     */
    public static void main(String[] args) {
        new MitDerMausMalen("Mit der Maus malen");
    } // end main(...) //---------------------------------------------------------------------

    /**
     Erzeugt einen Frame mit einem Button zum Löschen des Bildschirms. Der Frame
     enthält ein Panel, in dem auf alle Aktionen des Benutzers mit der linken
     Maustaste reagiert wird,
     */
    public MitDerMausMalen(String title) {
        super(title);
        // Reagiert auf Close-Button.
        addWindowListener(new WindowAdapter() {
            public final void windowClosing(WindowEvent evt) {
                // Without this call, closing the window would only hide the frame, which is the
                // JFrame default, and the program would keep running.
                System.exit(0); // Beende.
            }
        });
        Container cp = getContentPane();
        cp.setLayout(new BorderLayout());
        loeschenButton = new JButton("Alles Löschen");
        cp.add(loeschenButton, BorderLayout.NORTH);
        loeschenButton.addActionListener(this);
        // pack() below sizes the frame from its contents, so the panel is shown at its full
        // 300x300 below the button.
        malFlaeche = new MalenPanel(300, 300);
        cp.add(malFlaeche, BorderLayout.CENTER);
        // Shown only after all components have been added.
        pack();
        setVisible(true);
    } // end MitDerMausMalen ( String ) --------------------------------------------------

} // end class MitDerMausMalen ------------------------------------------------------

/* EOF */
