/*
 * Loads every picture the game shows once, in the constructor, from classpath resources resolved
 * relative to the package of Layout, and hands them out through getters. Most images are stored in
 * arrays indexed by player number (1 or 2), by a board cell value, or by a digit, so callers can
 * pick an icon straight from a game value.
 */
import javax.swing.Icon;
import javax.swing.ImageIcon;

public class Layout {

	/**
	 * Index is a board cell value: 0 for a free cell, 1 and 2 for the two players' pieces, so a
	 * value read from the board can be passed unchanged to getSpielerImage.
	 */
	ImageIcon[] spieler = new ImageIcon[3];
	
	ImageIcon startbildschirm;
	ImageIcon panel2;
	ImageIcon icon;
	ImageIcon spielerGegenSpieler;
	ImageIcon spielerGegenPc;
	ImageIcon exit;
	/**
	 * Only indices 1 and 2 are loaded; index 0 stays null.
	 */
	ImageIcon[] spielerAnzeige = new ImageIcon[3];
	/**
	 * siege[p][d] is the units digit d for player p and siegeZehner[p][d] the tens digit; row 0 is
	 * never filled. For 37 wins, player 1 shows siegeZehner[1][3] next to siege[1][7].
	 */
	ImageIcon[][] siege = new ImageIcon[3][10];
	ImageIcon[][] siegeZehner = new ImageIcon[3][10];
	/**
	 * Index 0 is the blank image, 1 and 2 the winner of each player, 3 a draw.
	 */
	ImageIcon[] gewonnen = new ImageIcon[4];
	ImageIcon exitPanel2;
	ImageIcon neuesSpielButton;
	ImageIcon menuButton;
	
	public Layout() {
		spieler[0]=new ImageIcon(Layout.class.getResource("images/frei.gif"));
		spieler[1]=new ImageIcon(Layout.class.getResource("images/spieler1.gif"));
		spieler[2]=new ImageIcon(Layout.class.getResource("images/spieler2.gif"));
		startbildschirm = new ImageIcon(Layout.class.getResource("images/startbildschirm/startbildschirm.png"));
		spielerGegenSpieler = new ImageIcon(Layout.class.getResource("images/startbildschirm/spielerGegenSpieler.gif"));
		spielerGegenPc = new ImageIcon(Layout.class.getResource("images/startbildschirm/spielerGegenPc.gif"));
		exit = new ImageIcon(Layout.class.getResource("images/startbildschirm/exit.gif"));
		panel2 = new ImageIcon(Layout.class.getResource("images/panel2/panel.png"));
		spielerAnzeige[1] = new ImageIcon(Layout.class.getResource("images/panel2/spieler1.png"));
		spielerAnzeige[2] = new ImageIcon(Layout.class.getResource("images/panel2/spieler2.png"));
		// File names are built from the digit, for i=4 giving "4oben.png" and "40oben.png" for
		// player 1 and the "unten" variants for player 2.
		for(int i=0; i<10; i++) {
			siege[1][i] = new ImageIcon(Layout.class.getResource("images/panel2/" + i + "oben.png"));
			siege[2][i] = new ImageIcon(Layout.class.getResource("images/panel2/" + i + "unten.png"));
			siegeZehner[1][i] = new ImageIcon(Layout.class.getResource("images/panel2/" + i + "0oben.png"));
			siegeZehner[2][i] = new ImageIcon(Layout.class.getResource("images/panel2/" + i + "0unten.png"));
		}
		gewonnen[0] = new ImageIcon(Layout.class.getResource("images/panel2/leer.png"));
		gewonnen[1] = new ImageIcon(Layout.class.getResource("images/panel2/Sp1gew.png"));
		gewonnen[2] = new ImageIcon(Layout.class.getResource("images/panel2/Sp2gew.png"));
		gewonnen[3] = new ImageIcon(Layout.class.getResource("images/panel2/unentschieden.png"));
		exitPanel2 = new ImageIcon(Layout.class.getResource("images/panel2/beenden.png"));
		neuesSpielButton = new ImageIcon(Layout.class.getResource("images/panel2/NeuesSpiel.png"));
		menuButton = new ImageIcon(Layout.class.getResource("images/panel2/Hauptmenue.png"));
	}
	
	/**
	 * x must be 0, 1 or 2; any other value throws ArrayIndexOutOfBoundsException.
	 */
	public Icon getSpielerImage(int x) {
		return spieler[x];
	}
	
	
	public Icon getStartbildschirm() {
		return startbildschirm;
	}
	
	public Icon getPanel2() {
		return panel2;
	}

	public Icon getSpielerGegenSpieler() {
		return spielerGegenSpieler;
	}

	public Icon getSpielerGegenPc() {
		return spielerGegenPc;
	}

	public Icon getExitButton() {
		return exit;
	}
	
	public Icon getSpielerAnzeige(int n) {
		return spielerAnzeige[n];
	}
	
	public Icon getSiege(int spieler, int n) {
		return siege[spieler][n];
	}
	
	public Icon getSiegeZehner(int spieler, int n) {
		return siegeZehner[spieler][n];
	}
	
	public Icon getGewonnen(int n) {
		return gewonnen[n];
	}
	
	public Icon getExitPanel2() {
		return exitPanel2;
	}
	
	public Icon getNeuesSpielButton() {
		return neuesSpielButton;
	}
	
	public Icon getMenuButton() {
		return menuButton;
	}
}
