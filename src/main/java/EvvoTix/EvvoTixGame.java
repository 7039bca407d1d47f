/*
 * Sets up the game for the engine: the player counts on offer, a board-size option, the rules and
 * flow for a match, and a computer player for each difficulty. getFlow and getAI both turn the
 * first board option into a triangle side length of 3 plus the option index, so the rules and
 * every AI see the same size. Each AI that getAI returns is wrapped in EvvoTixAIFixed with that
 * length and the player count.
 */
package EvvoTix;

import AIMinMax.MaxMinWithBoardGrade;

import GameEngine.AI.BoardGameAI;
import GameEngine.AI.BoardGameAIRandom;
import GameEngine.BasicGameFlow;
import GameEngine.Boards.Board;
import GameEngine.Features.Feature;
import GameEngine.Features.FeatureStr;
import GameEngine.Games.Game;
import GameEngine.Player;
import GameEngine.PlayerType;
import GameEngine.PrinterFactory;

public class EvvoTixGame<GuiData> extends Game<GuiData>
{

	public EvvoTixGame()
	{
		super("Chinese Checkers");
	}

	@Override
	public	PlayerType[]	getPlayerTypes()
	{
		return	PlayerType.all();
	}
	
	@Override
	public	Feature[]		getFeatures()
	{
		return	new Feature[] {
				new FeatureStr("Board size",new String[] {"Small","Big"},1)
		};
	}
	
	@Override
	public boolean isHaveMultiBoards()
	{
		return	false;
	}
	
	@Override
	public int[] getCountPlayers()
	{
		// These are the counts for which EvvoTixRules.directionFor6PlayersForInit gives real
		// directions; any other count would get -1.
		return	new int[] {2,3,4,6};
	}

	@Override
	public int getDefultCountPlayersIndex()
	{
		// This is an index into getCountPlayers, so the default is six players.
		return	3;
	}

	@Override
	public BasicGameFlow<?, GuiData>	getFlow(Player[] players,int[] boardOptions,int countPlayerIndex,PrinterFactory<GuiData> printerFactory)
	{
		// Option 0 (Small) gives side length 3 and option 1 (Big) gives 4.
		EvvoTixRules		rules = new EvvoTixRules(3+boardOptions[0],players.length);
		
		return	new EvvoTixFlow<GuiData>(this,players,rules,printerFactory,typeToStr(players, boardOptions, countPlayerIndex));
	}

	@Override
	public BoardGameAI<? extends Board> getAI(Player[] players,int[] boardOptions,int countPlayerIndex,PlayerType playerType)
	{
		int boardLen = 3+boardOptions[0];

		boolean				bestGrade = false;
		
		if (playerType == PlayerType.EASY)
		{
			if (players.length==2)
			{
				EvvoTixAIGrade	grade = new EvvoTixAIGrade(boardLen,players.length,bestGrade,true);

				// The Easy two-player AI is a one-ply search on the grade, mixed with
				// EvvoTixAIRandom through BoardGameAIRandom at factor 0.3, where Normal uses 0.7.
				BoardGameAI		ai2Level = new MaxMinWithBoardGrade<Board>(grade,1),
										ai1Level = new BoardGameAIRandom<Board>(ai2Level,new EvvoTixAIRandom(boardLen,players.length),0.3);
				
				return	new EvvoTixAIFixed(ai1Level,boardLen,players.length);
			}
			else
			{
				// With more than two players, Easy uses EvvoTixAIRandom alone, with no
				// grading.
				EvvoTixAIRandom	random = new EvvoTixAIRandom(boardLen,players.length);

				return	new EvvoTixAIFixed(random,boardLen,players.length);
			}
		}
		
		if (playerType == PlayerType.NORMAL)
		{
			// For Normal, both boolean grade flags are on only in a two-player game.
			EvvoTixAIGrade	grade = new EvvoTixAIGrade(boardLen,players.length,players.length==2,players.length==2);
	
			BoardGameAI		ai2Level = new MaxMinWithBoardGrade<Board>(grade,1),
									ai1Level = new BoardGameAIRandom<Board>(ai2Level,new EvvoTixAIRandom(boardLen,players.length),0.7);
			
			return	new EvvoTixAIFixed(ai1Level,boardLen,players.length);
		}
		
		if (playerType == PlayerType.HARD)
		{
			if (players.length==2)
			{
				EvvoTixAIGrade	grade = new EvvoTixAIGrade(boardLen,2,true,true);
	
				// Hard with two players is the only case that searches three plies; with more
				// players it drops to one ply, with the last grade flag off.
				BoardGameAI		ai3Level= new MaxMinWithBoardGrade<Board>(grade,3);
				
				return	new EvvoTixAIFixed(ai3Level,boardLen,2);
			}
			else
			{
				EvvoTixAIGrade	grade = new EvvoTixAIGrade(boardLen,players.length,true,false);
	
				BoardGameAI		ai2Level = new MaxMinWithBoardGrade<Board>(grade,1);
				
				return	new EvvoTixAIFixed(ai2Level,boardLen,players.length);
			}
		}
		
		// Any other player type has no AI and gets null.
		return	null;
	}

	@Override
	public int getCountFlow(int startIndex,int[] boardOptions)
	{
		return	1;
	}

	@Override
	public int getDefultBoardIndex(int startIndex,int[] boardOptions)
	{
		return	0;
	}

}
