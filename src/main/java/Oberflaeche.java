/*
 * Builds the game window with Swing: a start screen with three image buttons, then a 7 by 6 grid
 * of buttons for the board beside a side panel showing the current player, both win counts, the
 * result and menu buttons. Every button reports to actionPerformed, which routes by action command
 * to Steuerung; board buttons send only their column as command. Steuerung then updates the
 * display through gesetzt, setzeSpielerAnzeige, setGewonnen, erhoeheSiege and
 * setzeNeuesSpielButton. initSpielfeld must run before hinzufuegenZuPanel1, because it creates the
 * panel the buttons go into.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;

public class Oberflaeche extends JFrame implements ActionListener{
	
	Steuerung steu;
	JPanel panel1, panel2;
	JPanel startPanel;
	Layout lay;
	/**
	 * Indexed [x][y]: 7 columns by 6 rows.
	 */
	JButton[][] spielfeld = new JButton[7][6];
	JButton neuesSpielButton;
	JLabel aktuellerSpieler;
	/**
	 * Indices 1 and 2 are the players; index 0 stays null.
	 */
	JLabel[] anzahlSiege = new JLabel[3];
	JLabel[] anzahlSiegeZehner = new JLabel[3];
	JLabel gewonnen;
	
	/**
	 * Builds no components; the screens come from the init methods.
	 */
	public Oberflaeche(Steuerung steu) {
		super("Schulprojekt: 4 Gewinnt by Anna & Ben, Berufsschule Beispielstadt");	//Titel des Fensters
		this.steu = steu;
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);	//Schließbutton des Fensters schließt auch das ganze Programm
		lay = new Layout();
		
	}

	public void initStartbildschirm() {
		// With a null layout each component is placed by its own setSize and setLocation in
		// pixels.
		setLayout(null);
		startPanel = new JPanel();
		startPanel.setLayout(null);
		startPanel.setSize(1000,600);
		// The matte border's insets are larger than the panel, so the tiled icon covers the whole
		// panel and serves as background.
		startPanel.setBorder(BorderFactory.createMatteBorder(0,0,1000,600, lay.getStartbildschirm()));

		// A zero-width border leaves only the icon visible on the button.
		Border noBorder = new LineBorder(Color.WHITE, 0);
		
		JButton but = new JButton();
		but.setIcon(lay.getSpielerGegenSpieler());
		Dimension d = new Dimension(210,76);
		but.setSize(d);
		but.setBorder(noBorder);
		but.setLocation(392,121);
		// These command strings are the keys actionPerformed compares against.
		but.setActionCommand("start_mensch");
		but.addActionListener(this);
		startPanel.add(but);
		
		JButton but1 = new JButton();
		but1.setIcon(lay.getSpielerGegenPc());
		d = new Dimension(207,79);
		but1.setBorder(noBorder);
		but1.setSize(d);
		but1.setLocation(393,225);
		but1.setActionCommand("start_computer");
		but1.addActionListener(this);
		startPanel.add(but1);

		JButton exitButton = new JButton(); //Button erzeugen
		exitButton.setBorder(noBorder);
		exitButton.setIcon(lay.getExitButton()); //ImageIcon fuer Button holen
		d = new Dimension(205,76); //Dimensionen-Objekt fuer die Groesse des Buttons
		exitButton.setSize(d);
		exitButton.setLocation(393, 514);
		exitButton.setActionCommand("exit");
		exitButton.addActionListener(this);
		startPanel.add(exitButton);
		
		add(startPanel);

		validate();
		repaint();
	}
	
	public void initSpielfeld() {
		panel1 = new JPanel();
		panel1.setSize(700,600);	//Groesse wird gesetzt
		// GridLayout fills row by row, left to right, so buttons must be added with y in the outer
		// loop and x in the inner one for screen position to match their indices.
		panel1.setLayout(new GridLayout(6,7));	//6x7 Raster wird gesetzt
		
		panel2 = new JPanel();
		panel2.setLayout(null);
		panel2.setSize(300,600);
		panel2.setLocation(700,0);
		Color bg = new Color(153, 153, 153);
		panel2.setBackground(bg);
		panel2.setBorder(BorderFactory.createMatteBorder(0,0,1000,600, lay.getPanel2()));
	
		
		aktuellerSpieler = new JLabel();
		aktuellerSpieler.setSize(15,19);
		aktuellerSpieler.setLocation(137,79);
		panel2.add(aktuellerSpieler);
	
		// The tens label sits directly left of the units label (157 + 9 = 166), so the two digit
		// icons read as one number.
		anzahlSiegeZehner[1] = new JLabel();
		anzahlSiegeZehner[1].setIcon(lay.getSiegeZehner(1, 0));
		anzahlSiegeZehner[1].setSize(9,20);
		anzahlSiegeZehner[1].setLocation(157,118);
		panel2.add(anzahlSiegeZehner[1]);
		
		anzahlSiege[1] = new JLabel();
		anzahlSiege[1].setIcon(lay.getSiege(1, 0));
		anzahlSiege[1].setSize(8,20);
		anzahlSiege[1].setLocation(166,118);
		panel2.add(anzahlSiege[1]);
		
		anzahlSiegeZehner[2] = new JLabel();
		anzahlSiegeZehner[2].setIcon(lay.getSiegeZehner(2, 0));
		anzahlSiegeZehner[2].setSize(10,19);
		anzahlSiegeZehner[2].setLocation(156,139);
		panel2.add(anzahlSiegeZehner[2]);
		
		anzahlSiege[2] = new JLabel();
		anzahlSiege[2].setIcon(lay.getSiege(2, 0));
		anzahlSiege[2].setSize(9,19);
		anzahlSiege[2].setLocation(166,139);
		panel2.add(anzahlSiege[2]);
		
		
		gewonnen = new JLabel();
		gewonnen.setIcon(lay.getGewonnen(0));
		gewonnen.setSize(gewonnen.getPreferredSize());
		gewonnen.setLocation(70,180);
		panel2.add(gewonnen);
		
		// Comes after the labels above exist, so whatever Steuerung shows through them has a
		// target.
		steu.aktualisierePanel2Daten();
		
		JLabel copy = new JLabel("<html>Bild-Quelle: <a href='http:www.bildquelle.example'>www.bildquelle.example</a></html>' ");
		copy.setSize(copy.getPreferredSize());
		copy.setLocation(48,270);
		panel2.add(copy);
		
		Border noBorder = new LineBorder(Color.WHITE, 0);
		
		neuesSpielButton = new JButton();
		neuesSpielButton.setIcon(lay.getNeuesSpielButton());
		neuesSpielButton.setSize(200,71);
		Dimension d = neuesSpielButton.getSize();
		// Centres the button in the 300 px wide panel: 150 - 200/2 = 50.
		neuesSpielButton.setLocation(150-(int)d.getWidth()/2,300);
		neuesSpielButton.setBorder(noBorder);
		neuesSpielButton.setActionCommand("neuesSpiel");
		neuesSpielButton.addActionListener(this);
		panel2.add(neuesSpielButton);
		// Stays hidden until Steuerung calls setzeNeuesSpielButton(true).
		neuesSpielButton.setVisible(false);
		
		JButton menuButton = new JButton();
		menuButton.setIcon(lay.getMenuButton());
		menuButton.setBorder(noBorder);
		menuButton.setSize(200,71);
		// Reuses d from the new-game button, which has the same width of 200, so x is also 50.
		menuButton.setLocation(150-(int)d.getWidth()/2,400);
		menuButton.setActionCommand("menu");
		menuButton.addActionListener(this);
		panel2.add(menuButton);
		
		JButton exitButton = new JButton();
		exitButton.setIcon(lay.getExitPanel2());
		exitButton.setBorder(noBorder);
		exitButton.setSize(200,71);
		exitButton.setLocation(150-(int)d.getWidth()/2,500);
		exitButton.setActionCommand("exit");
		exitButton.addActionListener(this);
		panel2.add(exitButton);
		
		setLayout(null);
		add(panel2);
		add(panel1);
		repaint();
	}
	
	/**
	 * The command holds only the column, so all six buttons of a column report the same x.
	 */
	public void hinzufuegenZuPanel1(int x, int y) { //Hinzufuegen eines Buttons, Actionlistener und Hintergrundbild (bisher das Bild fuer Freies Feld)
		spielfeld[x][y] = new JButton(lay.getSpielerImage(0));	//Speichert einen Button mit den informationen im Array 
		spielfeld[x][y].setActionCommand(""+x);	//Actioncommand wird zur identifizierung uebergeben
		spielfeld[x][y].addActionListener(this); //ActionListener wird zum Button hinzugefuegt
		Border noBorder = new LineBorder(Color.WHITE, 0);
		spielfeld[x][y].setBorder(noBorder);
		panel1.add(spielfeld[x][y]);	//Button wird mit den gegebenen Informationen zum Panel hinzugefuegt
		panel1.validate();
	}

	public void setzeSpielerAnzeige(int n) {
		aktuellerSpieler.setIcon(lay.getSpielerAnzeige(n));
	}
	
	public void setGewonnen (int spieler) {
		gewonnen.setIcon(lay.getGewonnen(spieler));
	}
	
	public void setzeNeuesSpielButton(boolean setzen) {
		neuesSpielButton.setVisible(setzen);
	}
	
	/**
	 * Splits the count into digits: 23 gives zehner 2 and einer 23 - 20 = 3. Counts of 100 or more
	 * leave the icons unchanged.
	 */
	public void erhoeheSiege(int spieler, int anzahl) {
		if(anzahl < 100) {
			int zehner = anzahl/10;
			int einer = anzahl - (zehner*10);
			anzahlSiegeZehner[spieler].setIcon(lay.getSiegeZehner(spieler, zehner));
			anzahlSiege[spieler].setIcon(lay.getSiege(spieler, einer));
		}
	}
	
	public void actionPerformed(ActionEvent e) {	//Wenn auf Buttons geklickt wird	
		 
		String tmp = e.getActionCommand();
		
		// Hides the board panels and shows the start screen again.
		if(tmp=="menu") {	//Actioncommand des Menuebuttons
			panel1.setVisible(false);
			panel2.setVisible(false);
			startPanel.setVisible(true);
		}
		else if(tmp=="start_mensch") {
			startPanel.setVisible(false);
			steu.initSpielfeld(false);
		}
		else if(tmp=="start_computer") {
			startPanel.setVisible(false);
			steu.initSpielfeld(true);
		}
		else if(tmp=="neuesSpiel") {
			steu.geklicktNeuesSpiel();	
		}
		else if(tmp=="exit") {
			exit();
		}else {

		// Any command not matched above is read as a column number; a non-numeric one throws
		// NumberFormatException, which is caught and ignored.
		int x=0;
		try {
			x=Integer.parseInt(tmp);
		steu.aufFeldGeklickt(x);	//Methode aus Steuerung wird aufgerufen
		}catch(Exception E) {
		
		}
	}}
	
	/**
	 * spieler is a cell value 0 to 2, used directly as icon index.
	 */
	public void gesetzt(int x, int y, int spieler) {	//Wird immer durch die Steuerung aufgerufen, um einen Button zu markieren
		spielfeld[x][y].setIcon(lay.getSpielerImage(spieler));
	}
	/**
	 * Hides and releases the frame, then ends the JVM with status 0.
	 */
	private void exit() {
		setVisible(false); //you can't see me!
		dispose(); //Destroy the JFrame object
		System.exit(0); //schließt das Programm
		}

}
