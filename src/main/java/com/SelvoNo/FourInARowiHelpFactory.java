/*
 * Builds the two-page help for the four-in-a-row games. getHelp picks a hexagonal or square layout
 * by the game's name and places sample pieces with setSold. The second board copies the first and
 * then sets the four pieces of the winning line again with an extra argument. Each page gets its
 * own marks, but only the first page's marks are filled in. The inner Help subclass creates a
 * help-mode graphic part getter from the factory's mainActivity field.
 */
package com.SelvoNo;

import GameEngine.BoardTypes.BoardTypeHexagon2;
import GameEngine.BoardTypes.BoardTypeSquare;
import GameEngine.Boards.Board;
import GameEngine.Games.Game;
import GameEngine.MarksBoard;

import com.General.AndroidGui;
import com.General.MainActivity;
import com.Printer.Help.Help;
import com.Printer.Help.HelpFactory;

public class FourInARowiHelpFactory implements HelpFactory {

	
	/**
	 * Inner class, so it uses the outer mainActivity field rather than the getHelp argument.
	 */
	private class FourInARowiHelp extends Help {

		public FourInARowiHelp(Game<AndroidGui> game,
				String[][] lines, String title, Board[] boards,
				MarksBoard[] marksBoard) {
			super(title, lines, boards, marksBoard, null, true, new SelvoNoGraphicPartGetter(game, mainActivity, true) );
		}

	}

	

	
	/**
	 * The same first-page text is shared by both layouts.
	 */
	public String line1 = "Click on column to drop a piece to the lower empty place in the column.";
	/**
	 * Two groups of lines, matching the two boards and two marks built in getHelp.
	 */
	public String linesesNormal[][] = {
			{ line1 },
			{ "The winner of the game is the player that make first row, column or diagonal of is color.",
			"In this example the red player win because he have diagonal. "} };
	public String linesesHex[][] = {
			{ line1 },
			{ "The winner of the game is the player that make first column or diagonal of is color.",
			"In this example the yellow player win because he have diagonal. "} };
	private MainActivity mainActivity;
	private Game<AndroidGui> game;
	
	public FourInARowiHelpFactory(Game<AndroidGui> game, MainActivity mainActivity){
		this.mainActivity = mainActivity;
		this.game = game;
		
	}
	
	
	@Override
	public Help getHelp(MainActivity mainActivity, String name, int[] featuresVal) {

		Board[] boards = new Board[2];
		MarksBoard[] marks = new MarksBoard[2];
		// Only this exact name selects the hexagonal layout. Any other name falls through to the
		// plain block below, which builds the square layout.
		if (game.getName().equals("Four In A Row Hexagonal")) {
			boards[0] = new Board(new BoardTypeHexagon2(7, 12, false));
			boards[1] = new Board(new BoardTypeHexagon2(7, 12, false));
			boards[0].setSold(2, 7, 0);
			boards[0].setSold(2, 9, 1);
			boards[0].setSold(2, 11, 0);
			
			boards[0].setSold(3, 4, 0);
			boards[0].setSold(3, 6, 0);
			boards[0].setSold(3, 8, 1);
			boards[0].setSold(3, 10, 0);
			
			boards[0].setSold(4, 7, 1);
			boards[0].setSold(4, 9, 1);
			boards[0].setSold(4, 11, 0);
			
			boards[0].setSold(5, 10, 1);
			
			boards[0].setSold(6, 11, 1);
							
			// The copy is taken after the sample pieces are placed, so both pages start from the
			// same position.
			boards[1] = new Board(boards[0]);
			marks[0] = new MarksBoard(boards[0]);
			marks[1] = new MarksBoard(boards[0]);			

			// The four player-1 pieces on the diagonal from (3, 8) to (6, 11) are set again on the
			// second board with a fourth argument of 1.
			for (int i = 0; i < 4; i++) {
				boards[1].setSold(3 + i, 8 + i, 1, 1);
			}
			// Only the first page gets marks: cells (i, 5) for i from 0 to 6, each with value 0.
			for (int i = 0; i < 7; i++) {
				marks[0].setMark(i, 5, 0);
			}

			return new FourInARowiHelp(game, linesesHex,
					name, boards, marks);
		}  
		{
			// A 7×6 square board; the hexagonal layout uses 7×12.
			boards[0] = new Board(new BoardTypeSquare(7, 6, true));
			boards[1] = new Board(new BoardTypeSquare(7, 6, true));
			boards[0].setSold(1, 5, 1);
			
			boards[0].setSold(2, 2, 0);
			boards[0].setSold(2, 3, 0);
			boards[0].setSold(2, 4, 1);
			boards[0].setSold(2, 5, 1);
			
			boards[0].setSold(3, 3, 0);
			boards[0].setSold(3, 4, 1);
			boards[0].setSold(3, 5, 0);
			
			
			boards[0].setSold(4, 4, 0);
			boards[0].setSold(4, 5, 1);
			
			boards[0].setSold(5, 5, 0);
							
			boards[1] = new Board(boards[0]);
			marks[0] = new MarksBoard(boards[0]);
			marks[1] = new MarksBoard(boards[0]);			

			// The player-0 diagonal from (2, 2) to (5, 5) is set again on the second board with a
			// fourth argument of 1.
			for (int i = 0; i < 4; i++) {
				boards[1].setSold(2 + i, 2 + i, 0, 1);
			}
			for (int i = 0; i < 7; i++) {
				marks[0].setMark(i, 5, 0);
			}

			return new FourInARowiHelp(game, linesesNormal,
					name, boards, marks);
		} 
	}


}
