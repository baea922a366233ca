import java.util.Random;

public class Computer {
	
	SpielDaten daten;
	private int xWert;
	
	public Computer(SpielDaten daten) {
		this.daten = daten;
	}
	
	/**
	 * Tries patterns in fixed priority: own 3-in-a-row first (win), then blocking the opponent's
	 * 3, then own 2, opponent's 2, own 1. Player 2 is the computer, player 1 the human. Each check
	 * stores its column in xWert before returning true.
	 */
	public int computerSpielzug() {
		if(pruefeSenkrecht(2,3)) {	//Wenn der Computer 3 Steinchen senkrecht hat, komplettiert er
			return xWert;
		}
			
		if(pruefeWaagrecht(2,3)){
			return xWert;
		}
		
		if(pruefeFallend(2,3)) {
			return xWert;
		}
		
		if(pruefeSteigend(2,3)) {
			return xWert;
		}
		
		if(pruefeSenkrecht(1,3)) {	//Wenn der Spieler 3 Steinchen senkrecht hat, verhindert er dies
			return xWert;
		}
		
		if(pruefeWaagrecht(1,3)) {
			return xWert;
		}
		
		if(pruefeFallend(1,3)) {
			return xWert;
		}
		
		if(pruefeSteigend(1,3)) {
			return xWert;
		}
		
		if(pruefeSenkrecht(2,2)) {	//Wenn der Computer 2 Steinchen senkrecht hat, erhoeht er die Wahrscheinlichkeit senkrecht zu gewinnen
			return xWert;
		}
			
		if(pruefeWaagrecht(2,2)) {
			return xWert;
		}
		
		if(pruefeFallend(2,2)) {
			return xWert;
		}
		
		if(pruefeSteigend(2,2)) {
			return xWert;
		}
		
		if(pruefeSenkrecht(1,2)) {	//Wenn der Spieler 2 Steinchen senkrecht hat, verhindert er dies
			return xWert;
		}
		
		if(pruefeWaagrecht(1,2)) {
			return xWert;
		}
		
		if(pruefeFallend(1,2)) {
			return xWert;
		}
		
		if(pruefeSteigend(1,2)) {
			return xWert;
		}
		
		if(pruefeSenkrecht(2,1)) {	//Wenn der Computer 1 Steinchen senkrecht hat, erhoeht er die Wahrscheinlichkeit senkrecht zu gewinnen
			return xWert;
		}
			
		if(pruefeWaagrecht(2,1)) {
			return xWert;
		}
		
		if(pruefeFallend(2,1)) {
			return xWert;
		}
		
		if(pruefeSteigend(2,1)) {
			return xWert;
		}

		// Random column 0..6 with no check that the column still has room, so the caller must
		// handle a full column.
		Random r = new Random();	//Wenn keines der obigen Faelle gegeben ist, wird ein Zufallswert auf der x-Achse gewaehlt
		return r.nextInt(7);
	}
	
	/**
	 * Returns true with xWert set when a column has exactly anzahl stones of spieler stacked and
	 * the cell directly above them is the next playable one.
	 */
	private boolean pruefeSenkrecht(int spieler, int anzahl) {	//Prueft den gewünschten Spielverlauf fuer senkrecht
		int tmp=0;
		for(int x = 0; x<7; x++) {	//Geht alle Felder einer senkrechten Linie durch und zaehlt aufeinanderfolgende Steinchen
			// Only columns whose top cell (y=0) is empty are scanned; row 0 is the top and row 5
			// the bottom.
			if(daten.getFeldbelegung(x,0)==0) {
				tmp=0;
				for(int y=5; y>=0; y--) {
					if(daten.getFeldbelegung(x, y)==spieler) {
						tmp++;
						}
					else{tmp=0;}
				
				if(spieler==2 &&(y==2 || y==1) && daten.getFeldbelegung(x, 3)==1) {	//Ignoriert das Feld falls dort denkbar ungünstig ein Feld des Gegners war
					continue;
				}
				
				// y-1 is the cell above the run; at y=0 it is -1, which
				// wirdFeldBeiNaechstemZugBelegt rejects.
				if(tmp==anzahl&& daten.wirdFeldBeiNaechstemZugBelegt(x, y-1) ) {	//Wenn dieser wert erreicht ist und der naechste Zug auf diesem Feld landen würde wird das Feld zum zurueckgeben gesetzt
					xWert=x;
					return true;
				}
			}
			}
		}
		return false;
	}

	//sucht waagrecht nach der gewünschten Anzahl
	private boolean pruefeWaagrecht(int spieler, int anzahl) {	//Praktisch das Selbe wie senkrecht, halt nur anders herum
		int tmp=0;
		// Rows run bottom (5) to top (0), so lower rows are preferred.
		for(int y=5; y>=0; y--)  {	//Geht Zeile fuer Zeile durch
			tmp = 0;
			for(int x = 0; x<7; x++) {  //Geht alle Felder einer waagrechten Linie durch und zaehlt aufeinanderfolgende Steinchen
				if(daten.getFeldbelegung(x, y)==spieler) {
					tmp++;
					}
				else{tmp = 0;}
				
				if(spieler==2 && (x==2 || x==1) && daten.getFeldbelegung(3, y)==1) { //Ignoriert das Feld falls dort denkbar ungünstig ein Feld des Gegners war
					continue;
				}
				
				if(spieler==2 && (x==5 || x==4) && daten.getFeldbelegung(3, y)==1) { //Ignoriert das Feld falls dort denkbar ungünstig ein Feld des Gegners war
					continue;
				}
				
				// The bounds check x+1<7 comes after the call, but wirdFeldBeiNaechstemZugBelegt
				// already returns false for x=7.
				if(tmp==anzahl && daten.wirdFeldBeiNaechstemZugBelegt(x+1, y) && x+1<7  ) { //Wenn dieser wert erreicht ist und der naechste Zug auf diesem Feld landen würde wird das Feld zum zurueckgeben gesetzt
					xWert=x+1;
					return true;
				}
				
				// Run of anzahl ending at x starts at x-anzahl+1, so x-anzahl is the cell left of
				// it; e.g. run at 2..4 with anzahl 3 gives 1.
				if(tmp==anzahl && daten.wirdFeldBeiNaechstemZugBelegt(x-anzahl, y) )  {
					xWert=x-anzahl;
					return true;
				}
				
				// Split pattern: two stones, a playable gap at x+1, then another own stone at x+2,
				// e.g. stones at 2,3,5 give column 4.
				if(tmp == 2 && x<5 && daten.wirdFeldBeiNaechstemZugBelegt(x+1, y) && daten.getFeldbelegung(x+2, y)==spieler) {
					xWert=x+1;
					return true;
				}
				if(tmp == 2 && x>2 && daten.wirdFeldBeiNaechstemZugBelegt(x-2, y) && daten.getFeldbelegung(x-3, y)==spieler) {
					xWert=x-2;
					return true;       
				}
				}
			}
		
		
		return false;
		
	}
	/**
	 * Scans diagonals going down-right (x and y both grow) from the top row and from the left
	 * column.
	 */
	private boolean pruefeFallend(int spieler, int anzahl) {
		int tmp=0;
		int y=0;
		for(int xglob=0; xglob<7; xglob++){
			tmp=0;
			y=0;
			for(int x = xglob; x<7; x++) {
				if(daten.getFeldbelegung(x, y)==spieler) {
					tmp++;
					}
				else{tmp = 0;}
				
				if(tmp==anzahl&& daten.wirdFeldBeiNaechstemZugBelegt(x+1, y+1)  ) {
					xWert=x+1;														
					return true;
				}
				if(tmp==anzahl&& daten.wirdFeldBeiNaechstemZugBelegt(x-anzahl, y-anzahl) ) {
					xWert=x-anzahl;														
					return true;
				}
				if(tmp==2&& x<5 && y<4 && daten.wirdFeldBeiNaechstemZugBelegt(x+1, y+1)  &&  daten.getFeldbelegung(x+2, y+2)==spieler ) {
					xWert=x+1;														
					return true;
				}
				if(tmp==2&& x>2  && y>2 && daten.wirdFeldBeiNaechstemZugBelegt(x-2, y-2)  &&  daten.getFeldbelegung(x-3, y-3)==spieler ) {
					xWert=x-2;														
					return true;
				}
				
				// y grows with x along the diagonal; the break keeps y inside rows 0..5.
				y++;
				if(y>5)break;
				}
			
			}
		for(int yglob=0; yglob<6; yglob++){
			tmp=0;
			int x=0;
			for(y = yglob; y<6; y++) {
				if(daten.getFeldbelegung(x, y)==spieler) {
					tmp++;
					}
				else{tmp = 0;}
				if(tmp==anzahl&& daten.wirdFeldBeiNaechstemZugBelegt(x+1, y+1) ) {
					xWert=x+1;														
					return true;
				}
				if(tmp==anzahl&& daten.wirdFeldBeiNaechstemZugBelegt(x-anzahl, y-anzahl) ) {
					xWert=x-anzahl;														
					return true;
				}
				if(tmp==2&& x<5 && y<4 && daten.wirdFeldBeiNaechstemZugBelegt(x+1, y+1)  &&  daten.getFeldbelegung(x+2, y+2)==spieler ) {
					xWert=x+1;														
					return true;
				}
				if(tmp==2&& x>2 && y>2 && daten.wirdFeldBeiNaechstemZugBelegt(x-2, y-2)  &&  daten.getFeldbelegung(x-3, y-3)==spieler ) {
					xWert=x-2;														
					return true;
				}
				x++;
				if(x>6)break;
				}
			}
		return false;
		
	}
	/**
	 * Scans diagonals where x falls as y grows, i.e. rising to the right when viewed from the
	 * bottom.
	 */
	private boolean pruefeSteigend(int spieler, int anzahl) {
		int tmp=0;
		int y=0;
		for(int xglob=0; xglob<7; xglob++){
			tmp=0;
			y=0;
			// x>=0 stops the descending walk at the left edge.
			for(int x = xglob; x<7&&x>=0; x--) {
				if(daten.getFeldbelegung(x, y)==spieler) {
					tmp++;
					}
				else{tmp = 0;}
				
				if(tmp==anzahl&& daten.wirdFeldBeiNaechstemZugBelegt(x-1, y+1)  ) {
					xWert=x-1;														
					return true;
				}
				if(tmp==anzahl&& daten.wirdFeldBeiNaechstemZugBelegt(x+anzahl, y-anzahl) ) {
					xWert=x+anzahl;														
					return true;
				}
				if(tmp==2&& x<4 && y>2 && daten.wirdFeldBeiNaechstemZugBelegt(x+2, y-2)  &&  daten.getFeldbelegung(x+3, y-3)==spieler ) {
					xWert=x+2;														
					return true;
				}
				if(tmp==2&& x>1 && y<4 && daten.wirdFeldBeiNaechstemZugBelegt(x-1, y+1)  &&  daten.getFeldbelegung(x-2, y+2)==spieler ) {
					xWert=x-1;														
					return true;
				}
				y++;
				if(y>5)break;
				}
			
			}
		for(int yglob=0; yglob<6; yglob++){
			tmp=0;
			// The second pass starts at the right edge x=6 and moves left each row.
			int x=6;
			for(y = yglob; y<6; y++) {
				if(daten.getFeldbelegung(x, y)==spieler) {
					tmp++;
					}
				else{tmp = 0;}
				if(tmp==anzahl&& daten.wirdFeldBeiNaechstemZugBelegt(x+anzahl, y-anzahl)  ) {
					xWert=x+anzahl;														
					return true;
				}
				if(tmp==anzahl&& daten.wirdFeldBeiNaechstemZugBelegt(x-1, y+1) ) {
					xWert=x-1;														
					return true;
				}
				if(tmp==2&& x<4 && y>2 && daten.wirdFeldBeiNaechstemZugBelegt(x+2, y-2)  &&  daten.getFeldbelegung(x+3, y-3)==spieler ) {
					xWert=x+2;														
					return true;
				}
				if(tmp==2&& x>1 && y<4 && daten.wirdFeldBeiNaechstemZugBelegt(x-1, y+1)  &&  daten.getFeldbelegung(x-2, y+2)==spieler ) {
					xWert=x-1;														
					return true;
				}
				x--;
				if(x<0)break;
				}
			}
		return false;
		
	}
}
