public class SpielDaten {

	/**
	 * Indexed [x][y] with x 0..6 columns and y 0..5 rows, y=0 being the top; 0 means empty, 1 and
	 * 2 the players.
	 */
	int[][] spielfeld = new int[7][6]; 	//Array wird erzeugt, dieses enthält die Informationen darüber, welcher Spieler auf Feld an x,y gesetzt hat
	int spieler = 1;	//Spieler der dran ist
	boolean gewonnen = false;
	boolean computer;
	int[] anzahlSiege = new int[3];
	
	public SpielDaten(boolean computer) {	//Konstruktor der SpielDaten Klasse
		this.computer = computer;
		anzahlSiege[1] = 0;
		anzahlSiege[2] = 0;
	}
	
	public void belegeFeld(int x, int y, int spieler) {
		// Values outside 0..2 are ignored without notice.
		if((spieler >=0)&&(spieler <=2)) {
			spielfeld[x][y]=spieler;
		}	
	}
	public int getFeldbelegung(int x, int y) {	//Für die anderen Klassen wird auf das spielfeld-Array nur über diese Methode zugegriffen
		return spielfeld[x][y];
	}
	public int getSpieler() {
		return spieler;
	}
	
	public void setGewonnen() {
		gewonnen = true;
		// Credits the player currently to move, so call this before wechsleSpieler.
		anzahlSiege[spieler]++;
	}
	
	public boolean getGewonnen() {
		return gewonnen;
	}
	
	public boolean getComputer() {
		return computer;
	}
	
	public void wechsleSpieler() {	//von Steuerung aufgerufen
		if(spieler==1) {
			spieler=2;
		}else if(spieler==2) {
			spieler=1;
		}
		else {
			System.out.println("Fehler");
		}
	}
	
	public boolean feldVoll() {	//prüft ob das komplette Feld in allen x,y-Feldern belegt ist
		for(int y=0; y<6; y++) {
			for(int x=0; x<7; x++) {
				if(spielfeld[x][y]==0) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Alternates who opens each game; against the computer the human (1) always starts.
	 */
	public void neuesSpiel() {
		wechsleSpieler();
		if(computer) {
			spieler = 1;
		}
		gewonnen = false;
	}

	public int getAnzahlSiege() {
		return anzahlSiege[spieler];
	}
	
	/**
	 * True only for an empty cell that sits on the bottom row or on an occupied cell, i.e. where a
	 * dropped stone would land. Out-of-range coordinates give false instead of throwing.
	 */
	public boolean wirdFeldBeiNaechstemZugBelegt(int x, int y) {
		if(x>=0&&x<7) {
			if(y>=0&&y<6) {
				if(y==5&&spielfeld[x][y] == 0) return true;
				if(spielfeld[x][y] == 0&&spielfeld[x][y+1]>0) return true;
			}
		}
		
		return false;
	}
}
