/*
 * Drives a four-in-a-row game end to end through its real Swing window. Each JUnit test builds a
 * fresh Steuerung, presses the start, board and menu buttons with doClick, and then checks both
 * SpielDaten and the icons that Layout supplies. Helpers find buttons by action command, click the
 * top field of columns, count stones, and write stones straight into SpielDaten to set up
 * positions. Coordinates are x for the column 0..6 and y for the row 0..5, with y 5 as the bottom
 * row; the first drop into column 3 landing on 3,5 shows this.
 */
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;

import javax.swing.AbstractButton;
import javax.swing.Icon;

import org.junit.After;
import org.junit.Test;

/**
 * Ein Test je Aufgabe des Spiels, dann die Regeln, auf denen sie beruhen; alles durch das echte
 * Fenster von Steuerung, per doClick.
 */
public class SpielTest {

	/**
	 * JUnit 4 creates a new instance for each test method, so each test gets its own controller
	 * and window; wnd and lay are read from it in declaration order.
	 */
	Steuerung steu = new Steuerung();
	Oberflaeche wnd = steu.wnd;
	Layout lay = wnd.lay;

	@After
	public void schliessen() {
		// Disposes the window after each test so that windows from earlier tests do not stay open.
		wnd.dispose();
	}

	/**
	 * Looks only at the direct children of c, since getComponents is not recursive; a missing
	 * button fails the test through the AssertionError.
	 */
	static AbstractButton knopf(Container c, String befehl) {
		for (Component k : c.getComponents())
			if (k instanceof AbstractButton && befehl.equals(((AbstractButton) k).getActionCommand()))
				return (AbstractButton) k;
		throw new AssertionError("kein Knopf " + befehl);
	}

	void starte(String befehl) {
		knopf(wnd.startPanel, befehl).doClick();
	}

	// klickt nacheinander in die obersten Felder der Spalten
	void klicke(int... spalten) {
		// Clicks row 0 of each column; the tests expect the stone to fall to the lowest free row,
		// so klicke(3) on an empty column fills 3,5.
		for (int x : spalten)
			wnd.spielfeld[x][0].doClick();
	}

	/**
	 * Counts one player's stones over all 7 by 6 fields.
	 */
	int steine(int spieler) {
		int n = 0;
		for (int x = 0; x < 7; x++)
			for (int y = 0; y < 6; y++)
				if (steu.daten.getFeldbelegung(x, y) == spieler)
					n++;
		return n;
	}

	// setzt Steine von spieler direkt in SpielDaten, je zwei Zahlen x,y
	void lege(int spieler, int... xy) {
		// Writes the pairs straight into the data, skipping gravity and turn order, so a stone may
		// float, as 0,2 does in the diagonal case; whose turn it is stays unchanged.
		for (int i = 0; i < xy.length; i += 2)
			steu.daten.belegeFeld(xy[i], xy[i + 1], spieler);
	}

	@Test
	public void startbildschirmMitDreiKnoepfen() {
		assertTrue(wnd.isVisible() && wnd.startPanel.isVisible());
		assertSame(lay.getSpielerGegenSpieler(), knopf(wnd.startPanel, "start_mensch").getIcon());
		assertSame(lay.getSpielerGegenPc(), knopf(wnd.startPanel, "start_computer").getIcon());
		assertSame(lay.getExitButton(), knopf(wnd.startPanel, "exit").getIcon());
	}

	@Test
	public void spielerGegenSpielerSetztUntenUndWechselt() {
		starte("start_mensch");
		assertFalse(wnd.startPanel.isVisible());
		assertTrue(wnd.panel1.isShowing());
		assertSame(lay.getSpielerAnzeige(1), wnd.aktuellerSpieler.getIcon());

		// Player 1 drops to 3,5; the following click on 3,5 itself still lands one row up, at 3,4.
		klicke(3);
		assertEquals(1, steu.daten.getFeldbelegung(3, 5));
		assertSame(lay.getSpielerImage(1), wnd.spielfeld[3][5].getIcon());
		assertSame(lay.getSpielerAnzeige(2), wnd.aktuellerSpieler.getIcon());
		wnd.spielfeld[3][5].doClick();
		assertEquals(2, steu.daten.getFeldbelegung(3, 4));
		assertSame(lay.getSpielerImage(2), wnd.spielfeld[3][4].getIcon());
		assertEquals(1, steu.daten.getSpieler());

		// volle Spalte: nichts wird gesetzt, der Spieler bleibt dran
		klicke(3, 3, 3, 3);
		klicke(3);
		assertEquals(3, steine(1));
		assertEquals(3, steine(2));
		assertEquals(1, steu.daten.getSpieler());
		assertSame(lay.getSpielerAnzeige(1), wnd.aktuellerSpieler.getIcon());
	}

	@Test
	public void vierInEinerReiheGewinnt() {
		starte("start_mensch");
		// Moves alternate between 1 and 2: player 1 gets 0,5 1,5 2,5 3,5 and wins on the bottom
		// row, while player 2 stacks 0,4 1,4 2,4.
		klicke(0, 0, 1, 1, 2, 2, 3);
		assertTrue(steu.daten.getGewonnen());
		assertSame(lay.getGewonnen(1), wnd.gewonnen.getIcon());
		assertSame(lay.getSiege(1, 1), wnd.anzahlSiege[1].getIcon());
		assertEquals(1, steu.daten.anzahlSiege[1]);
		assertTrue(wnd.neuesSpielButton.isVisible());

		// After a win, further clicks are ignored: 5,5 stays empty and the win count stays at 1.
		klicke(5);
		assertEquals(0, steu.daten.getFeldbelegung(5, 5));
		assertEquals(1, steu.daten.anzahlSiege[1]);
	}

	@Test
	public void vierInJederRichtungDreiNicht() {
		starte("start_mensch");
		// Each case is three stones of player 1 plus the column whose drop completes four, for
		// example 0,2 1,3 2,4 plus a drop into empty column 3, which lands on 3,5.
		int[][][] faelle = {
				{ { 0, 3, 0, 4, 0, 5 }, { 0 } }, // senkrecht
				{ { 0, 5, 1, 5, 2, 5 }, { 3 } }, // waagerecht
				{ { 0, 2, 1, 3, 2, 4 }, { 3 } }, // nach unten rechts, endet auf 3,5
				{ { 3, 2, 2, 3, 1, 4 }, { 0 } }, // nach unten links, endet auf 0,5
		};
		for (int[][] fall : faelle) {
			// The menu and a new start reset the board between cases; this relies on the game
			// started above.
			knopf(wnd.panel2, "menu").doClick();
			starte("start_mensch");
			lege(1, fall[0]);
			klicke(fall[1]);
			assertTrue(steu.daten.getGewonnen());
		}

		knopf(wnd.panel2, "menu").doClick();
		starte("start_mensch");
		// Two stones plus the drop at 2,5 make only three, so the game goes on and player 2 moves.
		lege(1, 0, 5, 1, 5);
		klicke(2);
		assertFalse(steu.daten.getGewonnen());
		assertEquals(2, steu.daten.getSpieler());
	}

	@Test
	public void vollesFeldOhneVierIstUnentschieden() {
		starte("start_mensch");
		// Columns 0 to 2 each get six alternating stones; the early 4 puts player 1 on 4,5 and
		// shifts the order so column 3 starts with player 2 at 3,5, breaking player 1's bottom
		// row; 42 clicks fill the board.
		klicke(0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 2, 2, 2, 2, 2, 2, 4, 3, 3, 3, 3, 3, 3, 4, 4, 4, 4, 4,
				5, 5, 5, 5, 5, 5, 6, 6, 6, 6, 6, 6);
		assertTrue(steu.daten.feldVoll());
		assertFalse(steu.daten.getGewonnen());
		// Result icon 3 marks the draw; 0 is shown while playing, and 1 and 2 mark the winners.
		assertSame(lay.getGewonnen(3), wnd.gewonnen.getIcon());
		assertTrue(wnd.neuesSpielButton.isVisible());
	}

	@Test
	public void neuesSpielLeertFeldBehaeltSiegeUndWechseltEroeffner() {
		starte("start_mensch");
		klicke(0, 0, 1, 1, 2, 2, 3);
		wnd.neuesSpielButton.doClick();
		assertEquals(0, steine(1) + steine(2));
		for (int x = 0; x < 7; x++)
			for (int y = 0; y < 6; y++)
				assertSame(lay.getSpielerImage(0), wnd.spielfeld[x][y].getIcon());
		assertFalse(wnd.neuesSpielButton.isVisible());
		assertSame(lay.getGewonnen(0), wnd.gewonnen.getIcon());
		assertSame(lay.getSiege(1, 1), wnd.anzahlSiege[1].getIcon());
		assertEquals(1, steu.daten.anzahlSiege[1]);
		// Spieler 1 hat gewonnen, also eroeffnet Spieler 2
		assertEquals(2, steu.daten.getSpieler());
		assertSame(lay.getSpielerAnzeige(2), wnd.aktuellerSpieler.getIcon());

		// gegen den Computer eroeffnet immer der Mensch
		knopf(wnd.panel2, "menu").doClick();
		starte("start_computer");
		// In computer mode the human places the fourth stone at 3,5 and wins before the computer
		// moves.
		lege(1, 0, 5, 1, 5, 2, 5);
		klicke(3);
		assertTrue(steu.daten.getGewonnen());
		wnd.neuesSpielButton.doClick();
		assertEquals(1, steu.daten.getSpieler());
	}

	@Test
	public void computerZiehtNachJedemZug() {
		starte("start_computer");
		klicke(3);
		assertEquals(1, steu.daten.getFeldbelegung(3, 5));
		assertEquals(1, steine(2));
		assertEquals(1, steu.daten.getSpieler());
	}

	@Test
	public void computerGewinntVorDemBlocken() {
		starte("start_computer");
		// The human threatens 3,5 while the computer holds 6,5 6,4 6,3; after the human drops at
		// 4,5, the computer takes 6,2 and wins instead of blocking.
		lege(1, 0, 5, 1, 5, 2, 5);
		lege(2, 6, 5, 6, 4, 6, 3);
		klicke(4);
		assertEquals(2, steu.daten.getFeldbelegung(6, 2));
		assertTrue(steu.daten.getGewonnen());
		assertSame(lay.getGewonnen(2), wnd.gewonnen.getIcon());

		// ein Stein des Menschen auf 0,3 sperrt nur seine Spalte, nicht die Suche in Spalte 6
		knopf(wnd.panel2, "menu").doClick();
		starte("start_computer");
		lege(1, 0, 4, 0, 3);
		lege(2, 0, 5, 6, 5, 6, 4, 6, 3);
		// The human drop lands on 3,5, and the computer still finds its winning field at 6,2.
		klicke(3);
		assertEquals(2, steu.daten.getFeldbelegung(6, 2));

		// der Mensch in der Mitte der untersten Zeile sperrt nicht die Zeile darueber
		knopf(wnd.panel2, "menu").doClick();
		starte("start_computer");
		lege(1, 3, 5, 4, 5, 5, 5);
		lege(2, 6, 5, 4, 4, 5, 4, 6, 4);
		// Human stones 3,5 4,5 5,5 threaten 2,5, yet the computer completes row 4 from 3,4 to 6,4.
		klicke(0);
		assertEquals(2, steu.daten.getFeldbelegung(3, 4));
		assertTrue(steu.daten.getGewonnen());
	}

	@Test
	public void computerBlocktDreiDesMenschen() {
		starte("start_computer");
		lege(1, 0, 5, 1, 5, 2, 5);
		klicke(6);
		assertEquals(2, steu.daten.getFeldbelegung(3, 5));
		assertFalse(steu.daten.getGewonnen());

		// drei mit Luecke auf der Diagonale von 4,0 nach links unten; die Luecke 2,2 liegt auf 2,3
		knopf(wnd.panel2, "menu").doClick();
		starte("start_computer");
		// The human holds 0,4 1,3 3,1 on that diagonal; column 2 is filled from 2,5 up to 2,3, so
		// the gap 2,2 is its next free field, and the human drop at 6,5 leaves the computer to
		// block it.
		lege(1, 0, 4, 1, 3, 3, 1, 2, 5);
		lege(2, 2, 4, 2, 3, 4, 5, 5, 5);
		klicke(6);
		assertEquals(2, steu.daten.getFeldbelegung(2, 2));
	}

	@Test
	public void siegeAlsZehnerUndEiner() {
		starte("start_mensch");
		// Player 2 starts on 36 wins and stacks 1,5 to 1,2 while player 1 scatters, making 37,
		// shown as tens digit 3 and ones digit 7.
		steu.daten.anzahlSiege[2] = 36;
		klicke(0, 1, 0, 1, 0, 1, 6, 1);
		assertSame(lay.getGewonnen(2), wnd.gewonnen.getIcon());
		assertSame(lay.getSiegeZehner(2, 3), wnd.anzahlSiegeZehner[2].getIcon());
		assertSame(lay.getSiege(2, 7), wnd.anzahlSiege[2].getIcon());
		assertSame(lay.getSiege(1, 0), wnd.anzahlSiege[1].getIcon());

		// The test expects player 2's shown digits to stay 3 and 7 after this call.
		wnd.erhoeheSiege(2, 100);
		assertSame(lay.getSiegeZehner(2, 3), wnd.anzahlSiegeZehner[2].getIcon());
		assertSame(lay.getSiege(2, 7), wnd.anzahlSiege[2].getIcon());
	}

	@Test
	public void hauptmenueUndNeuerStart() {
		starte("start_mensch");
		klicke(0, 0, 1, 1, 2, 2, 3);
		knopf(wnd.panel2, "menu").doClick();
		assertTrue(wnd.startPanel.isVisible());
		assertFalse(wnd.panel1.isVisible() || wnd.panel2.isVisible());

		starte("start_mensch");
		assertTrue(wnd.panel1.isShowing() && wnd.panel2.isShowing());
		assertEquals(0, steine(1) + steine(2));
		assertFalse(steu.daten.getGewonnen());
		// Returning to the menu and starting again clears the win counts, unlike the new-game
		// button.
		assertEquals(0, steu.daten.anzahlSiege[1]);
		assertSame(lay.getSpielerImage(0), wnd.spielfeld[3][5].getIcon());
		assertSame(lay.getGewonnen(0), wnd.gewonnen.getIcon());
		assertSame(lay.getSiege(1, 0), wnd.anzahlSiege[1].getIcon());
	}

	@Test
	public void wirdFeldBeiNaechstemZugBelegt() {
		// Expects true only for the lowest empty field of a column, and false for filled fields,
		// fields above it and any coordinate outside 0..6 by 0..5.
		SpielDaten d = new SpielDaten(false);
		assertTrue(d.wirdFeldBeiNaechstemZugBelegt(0, 5));
		d.belegeFeld(0, 5, 1);
		assertFalse(d.wirdFeldBeiNaechstemZugBelegt(0, 5));
		assertTrue(d.wirdFeldBeiNaechstemZugBelegt(0, 4));
		assertFalse(d.wirdFeldBeiNaechstemZugBelegt(0, 3));
		assertFalse(d.wirdFeldBeiNaechstemZugBelegt(-1, 5));
		assertFalse(d.wirdFeldBeiNaechstemZugBelegt(7, 5));
		assertFalse(d.wirdFeldBeiNaechstemZugBelegt(0, -1));
		assertFalse(d.wirdFeldBeiNaechstemZugBelegt(0, 6));
	}
}
