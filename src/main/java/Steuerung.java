/*
 * Runs a four-in-a-row game on a 7-column, 6-row board, holding the window, the game data and,
 * when the computer plays, a computer opponent. The constructor shows the start screen, and
 * initSpielfeld must run before any click because it creates the data the other methods read. Each
 * column click goes through aufFeldGeklickt: belegeFeld drops a stone, pruefeSpielfeld checks the
 * four direction scans for a win, the computer answers on player 2's turn, and then the display is
 * refreshed and a draw is detected. geklicktNeuesSpiel clears the board and the display for
 * another round.
 */
import java.awt.Color;

/**
 * Steuert das Spiel. Speichert und verarbeitet Daten
 *
 */
public class Steuerung {
    Oberflaeche wnd = new Oberflaeche(this);
    SpielDaten daten;
    Computer comp;

    public static void main(String[] args) {
	new Steuerung();
    }

    // Dialog Elemente aktivieren
    public Steuerung() {
	wnd.setVisible(true);

	wnd.setLocation(100, 100);// setPosition
	wnd.setSize(1010, 630);

	wnd.setBackground(new Color(153, 153, 153));

	wnd.initStartbildschirm();
    }

    // erzeugt Spielfeld und vorhandene Spielsteine
    public void initSpielfeld(boolean computer) {
	// A new data object is made on every call, so the previous board and turn state are not
	// reused.
	daten = new SpielDaten(computer);

	if (computer)
	    comp = new Computer(daten);

	wnd.initSpielfeld();

	// Sets all 42 cells to 0 (empty) and adds one panel cell for each position, row by row.
	for (int y = 0; y < 6; y++) {
	    for (int x = 0; x < 7; x++) {
		daten.belegeFeld(x, y, 0);
		wnd.hinzufuegenZuPanel1(x, y);
	    }
	}
    }

    public void aktualisierePanel2Daten() {
	wnd.setzeSpielerAnzeige(daten.getSpieler());

	if (daten.getGewonnen()) {
	    wnd.setGewonnen(daten.getSpieler());
	    wnd.setzeNeuesSpielButton(true);
	    wnd.erhoeheSiege(daten.getSpieler(), daten.getAnzahlSiege());
	}
    }

    // Spiellogik, bei klick auf Panel
    public void aufFeldGeklickt(int px) {
	boolean erfolg = false;

	// Kann gesetzt werden
	if ((!daten.getComputer() || daten.getSpieler() == 1)
		&& !daten.getGewonnen()) {
	    erfolg = belegeFeld(px);
	    if (erfolg)
		pruefeSpielfeld();
	}

	// Zug des Computers einlesen und setzen
	if (daten.getComputer())
	    if (daten.getSpieler() == 2) {
		// This runs only after a successful human move that did not win, so pruefeSpielfeld has
		// already switched the turn to player 2.
		if (!daten.getGewonnen())
		    if (erfolg) {
			erfolg = false;

			// Asks again until the computer names a column that still has a free cell.
			while (!erfolg) {
			    int x = comp.computerSpielzug();
			    erfolg = belegeFeld(x);
			}
			pruefeSpielfeld();
		    }
	    }

	aktualisierePanel2Daten();

	// Unentschieden, wenn das Feld voll ist und niemand gewonnen hat
	if (daten.feldVoll() && !daten.getGewonnen()) {
	    wnd.setGewonnen(3);
	    wnd.setzeNeuesSpielButton(true);
	}
    }

    // bei betaetigung des Button
    public void geklicktNeuesSpiel() {
	daten.neuesSpiel();

	for (int y = 0; y < 6; y++)
	    for (int x = 0; x < 7; x++) {
		daten.belegeFeld(x, y, 0);
		wnd.gesetzt(x, y, 0);
	    }

	aktualisierePanel2Daten();
	wnd.setGewonnen(0);
	wnd.setzeNeuesSpielButton(false);
    }

    // fuegt Stein in Spalte ein
    private boolean belegeFeld(int px) {
	// Scans from the bottom row y=5 upward, so the stone lands in the lowest empty cell; a full
	// column returns false and changes nothing.
	for (int y = 5; y >= 0; y--) {
	    if (daten.getFeldbelegung(px, y) == 0) {
		wnd.gesetzt(px, y, daten.getSpieler());
		daten.belegeFeld(px, y, daten.getSpieler());
		wnd.validate();
		wnd.repaint();
		return true;
	    }
	}
	return false;
    }

    private void pruefeSpielfeld() {
	int senkrecht = pruefeSenkrecht(daten.getSpieler());
	int waagrecht = pruefeWaagrecht(daten.getSpieler());
	int fallend = pruefeFallend(daten.getSpieler());
	int steigend = pruefeSteigend(daten.getSpieler());

	// Each scan returns the player's longest run in its direction, and 4 or more wins. The turn
	// only switches when there is no win, so getSpieler still names the winner afterwards.
	if (senkrecht >= 4 || waagrecht >= 4 || fallend >= 4 || steigend >= 4) {
	    daten.setGewonnen();
	}

	if (!daten.getGewonnen())
	    daten.wechsleSpieler();
    }

    private int pruefeSenkrecht(int spieler) {
	int tmp = 0;
	int max = 0;

	// Senkrecht
	for (int x = 0; x < 7; x++) {
	    // The run count restarts for each column; for example, cells 1,1,0,1,1,1 give runs of 2
	    // and 3, so max becomes 3.
	    tmp = 0;
	    for (int y = 0; y < 6; y++) {
		if (daten.getFeldbelegung(x, y) == spieler)
		    ++tmp;
		else
		    tmp = 0;
		if (tmp > max) {
		    max = tmp;
		}
	    }
	}
	return max;
    }

    private int pruefeWaagrecht(int spieler) {
	int tmp = 0;
	int max = 0;

	// waagerecht
	for (int y = 0; y < 6; y++) {
	    tmp = 0;
	    for (int x = 0; x < 7; x++) {
		if (daten.getFeldbelegung(x, y) == spieler)
		    ++tmp;
		else
		    tmp = 0;
		if (tmp > max) {
		    max = tmp;
		}
	    }
	}
	return max;
    }

    private int pruefeFallend(int spieler) {
	int tmp = 0;
	int max = 0;
	int x = 0;
	int y = 0;

	// von oberster Zeile diagonal nach unten rechts
	for (int xglob = 0; xglob < 7; xglob++) {
	    tmp = 0;
	    y = 0;
	    x = xglob;

	    while (true) {
		if (daten.getFeldbelegung(x, y) == spieler)
		    ++tmp;
		else
		    tmp = 0;
		if (tmp > max) {
		    max = tmp;
		}
		// Schrittweite hoch und breit
		x++;
		y++;
		if (y > 5 || x > 6)
		    break;
	    }
	}

	// von linker Spalte diagonal nach unten rechts
	for (int yglob = 0; yglob < 6; yglob++) {
	    tmp = 0;
	    x = 0;
	    y = yglob;

	    while (true) {
		if (daten.getFeldbelegung(x, y) == spieler)
		    ++tmp;
		else
		    tmp = 0;

		if (tmp > max) {
		    max = tmp;
		}
		x++;
		y++;
		if (y > 5 || x > 6)
		    break;
	    }
	}
	return max;
    }

    private int pruefeSteigend(int spieler) {
	int tmp = 0;
	int max = 0;
	int x = 0;
	int y = 0;

	// von oberster Zeile diagonal nach unten links
	for (int xglob = 0; xglob < 7; xglob++) {
	    tmp = 0;
	    y = 0;
	    x = xglob;

	    while (true) {
		if (daten.getFeldbelegung(x, y) == spieler)
		    ++tmp;
		else
		    tmp = 0;
		if (tmp > max) {
		    max = tmp;
		}
		// Schrittweite hoch und breit
		x--;
		y++;
		if (y > 5 || x < 0)
		    break;
	    }
	}

	// von rechter Spalte diagonal nach unten links
	for (int yglob = 0; yglob < 6; yglob++) {
	    tmp = 0;
	    x = 6;
	    y = yglob;

	    while (true) {
		if (daten.getFeldbelegung(x, y) == spieler)
		    ++tmp;
		else
		    tmp = 0;
		if (tmp > max) {
		    max = tmp;
		}
		x--;
		y++;
		if (y > 5 || x < 0)
		    break;
	    }
	}
	return max;
    }
}
