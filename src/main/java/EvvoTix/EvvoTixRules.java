/*
 * Holds the rules of Chinese Checkers on a hexagonal board: each player starts with a triangle of
 * side boardLen and wins by filling every cell of a target triangle. The constructor first gives
 * each player one of six triangle directions and then builds the start and target cell lists from
 * them, and initBoard places pieces on the start lists. Move generation shares two helpers:
 * soldCanMove collects one-step moves to empty neighbours, and soldCanMove2 follows chains of
 * jumps over any occupied cell onto an empty one. Both either stop at the first hit (null
 * collection) or fill a set of destinations that legalPlay checks. findWay rebuilds the hop
 * sequence of a chosen move by breadth-first search.
 */
package EvvoTix;

import GameEngine.BoardGameRules;
import GameEngine.BoardTypes.BoardTypeHexagon1;
import GameEngine.Boards.Board;
import GameEngine.Boards.BoardWithSolds;
import GameEngine.Moves.Move;
import GameEngine.Moves.Move1On2;
import GameEngine.Moves.Move2On2;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Vector;

public class EvvoTixRules	extends BoardGameRules<BoardWithSolds>
{

	private	int									boardLen;
	/**
	 * Holds a direction index 0..5 for each player, fixed at construction, or -1 for an
	 * unsupported player count.
	 */
	private	int[]								directionFor6Players;
	/**
	 * Both lists are indexed by player; for an even player count each target list is the same list
	 * object as the opposite player's start list.
	 */
	private	Vector<LinkedList<Move1On2>>		startSquares,targetSquares;

	public EvvoTixRules(int boardLen,int countPlayers)
	{
		super(countPlayers);
		
		this.boardLen = boardLen;
		
		directionFor6Players = new int[countPlayers];
		
		for (int player=0;player<countPlayers;player++)
		{
			directionFor6Players[player]=directionFor6PlayersForInit(player);
		}
		
		initStartAndTargetSquares();
	}
	
	public	int		directionFor6Players(int player)
	{
		return		directionFor6Players[player];
	}
	
	/**
	 * Players are spread evenly: 2 players use directions 0 and 3, 3 use 0, 2, 4, 4 use 1, 2, 4,
	 * 5, and 6 use 0 to 5. For every even count, players p and p+count/2 therefore sit three
	 * directions apart.
	 */
	private	int		directionFor6PlayersForInit(int player)
	{
		if (countPlayers==6)
		{
			return	player;
		}
		
		if (countPlayers==3)
		{
			return	player*2;
		}
		
		if (countPlayers==2)
		{
			return	player*3;
		}
		
		if (countPlayers==4)
		{
			return	(player<2?player+1:player+2);
		}
		
		return	-1;
	}
	
	/**
	 * Row i holds boardLen-i cells, so the triangle has boardLen+(boardLen-1)+...+1 cells,
	 * matching numOfSold; with boardLen 3 the rows hold 3, 2 and 1 cells, 6 in all. Each direction
	 * maps the (i,end) pair onto the coordinates of a different corner.
	 */
	private	LinkedList<Move1On2>		getStartSquares(int direction)
	{
		LinkedList<Move1On2>		res = new LinkedList<Move1On2>();
		int							i,end;
		
		for (i=0;i<boardLen;i++)
		{
			for (end=boardLen;end+i<boardLen*2;end++)
			{
				if (direction==0)
				{
					res.add(new Move1On2(boardLen*2+1+i+(end-boardLen),end));
				}
				if (direction==1)
				{
					res.add(new Move1On2(end,end-boardLen+i));
				}
				if (direction==2)
				{
					res.add(new Move1On2(end-boardLen+i,end));
				}
				if (direction==3)
				{
					res.add(new Move1On2(end,boardLen+boardLen+1+i+(end-boardLen)));
				}
				if (direction==4)
				{
					res.add(new Move1On2(boardLen*2+boardLen-(end-boardLen),boardLen*2+boardLen+boardLen-i-(end-boardLen)));
				}
				if (direction==5)
				{
					res.add(new Move1On2(boardLen*2+boardLen+boardLen-i-(end-boardLen),boardLen*2+boardLen-(end-boardLen)));
				}
			}
		}
		
		return	res;
	}
	
	private	void		initStartAndTargetSquares()
	{
		startSquares = new Vector<LinkedList<Move1On2>>();
		targetSquares = new Vector<LinkedList<Move1On2>>();
		
		for (int player=0;player<countPlayers;player++)
		{
			startSquares.add(getStartSquares(directionFor6Players[player]));
		}
		
		// With an even count, each player's goal is the start triangle of the player three
		// directions away.
		if (countPlayers%2==0)
		{
			for (int player=0;player<countPlayers;player++)
			{
				targetSquares.add(startSquares.get((player+countPlayers/2)%countPlayers));
			}
		}
		else
		{
			// With three players the opposite triangles hold no pieces, so targets are built fresh
			// from direction+3 mod 6; for example, player 1 at direction 2 aims at direction 5.
			if (countPlayers==3)
			{
				for (int player=0;player<countPlayers;player++)
				{
					targetSquares.add(getStartSquares((directionFor6Players[player]+3)%6));
				}
			}
		}
	}
	
	public	LinkedList<Move1On2>	getAllSoldThatCanPlay(Board board,int player)
	{
		LinkedList<Move1On2>		res = new LinkedList<Move1On2>();
		
		canPlay(board, player, res);
		
		return	res;
	}
	
	/**
	 * With res null this only answers whether any of the player's pieces can move, returning at
	 * the first one. Otherwise it appends the coordinates of every movable piece and returns
	 * whether there was one.
	 */
	private	boolean		canPlay(Board board,int player,LinkedList<Move1On2> res)
	{
		boolean					can = false;
		
		for (int x=0;x<board.getLenX();x++)
		{
			for (int y=0;y<board.getLenY();y++)
			{
				if ((!board.inRange(x,y))||(!soldCanMove(board, player, x, y, null)))
				{
					continue;
				}
				
				if (res==null)
				{
					return	true;
				}
				
				res.add(new Move1On2(x,y));
				
				can = true;
			}
		}
		
		return	can;
	}

	@Override
	public	int		canPlay(BoardWithSolds board,int player)
	{
		// Returns 0 when the player has a move and 1 otherwise.
		return	this.canPlay(board, player, null) ? 0 : 1;
	}
	
	/*
	 * O(1)
	 */
	public	int		distance(int x1,int y1,int x2,int y2)
	{
		// Neighbours on this hex layout differ by (±1,0), (0,±1), (1,1) or (-1,-1), so (1,-1) is
		// not adjacent. The method returns 0, 1 or 2 along those lines and -1 otherwise; for
		// example, (2,2) gives 2 and (1,-1) gives -1.
		int			dx = x1-x2,dy = y1-y2;
		
		if (dx==0&dy==0)
		{
			return	0;
		}
		
		if ((Math.abs(dx)==1&dy==0)|(Math.abs(dy)==1&dx==0)|
				(Math.abs(dx)==1&dx==dy))
		{
			return	1;
		}
		
		if ((Math.abs(dx)==2&dy==0)|(Math.abs(dy)==2&dx==0)|
				(Math.abs(dx)==2&dx==dy))
		{
			return	2;
		}
		
		return	-1;
	}
	
	/**
	 * Breadth-first search over jumps only, starting at the source. A cell is entered when the
	 * cell before it is occupied, it is empty and it has no predecessor yet, and from[][] records
	 * that predecessor. The moving piece stays on the source during the search, so the source is
	 * never re-entered.
	 */
	private	void	findAllWays(Board board,int srcx,int srcy,Move1On2[][] from)
	{
		LinkedList<Move1On2>		curs = new LinkedList<Move1On2>();

		curs.addLast(new Move1On2(srcx, srcy));
		
		while (!curs.isEmpty())
		{
			Move1On2				cur = curs.removeFirst();
			
			for (int direction=0;direction<board.getCountDirections();direction++)
			{
				for (int reverse=0;reverse<2;reverse++)
				{
					Iterator<Move1On2>			direcionsIter = board.getDirectionsIterator(cur, direction, reverse);
					
					// The first value from the iterator is discarded; the next two are the
					// adjacent cell and the one beyond it, and a ray that ends sooner cannot hold
					// a jump.
					direcionsIter.next();
					
					if (!direcionsIter.hasNext())
					{
						continue;
					}
					
					Move1On2					near = direcionsIter.next(),far;
					
					if (!direcionsIter.hasNext())
					{
						continue;
					}
					
					far = direcionsIter.next();
					
					if (board.getPlayer(near)!=-1)
					{
						if ((board.getPlayer(far)==-1)&(from[far.getX()][far.getY()]==null))
						{
							from[far.getX()][far.getY()] = cur;
							
							curs.addLast(far);
						}
					}
				}
			}
		}
	}
	
	public	LinkedList<Move2On2>		findWay(Board board,Move2On2 move)
	{
		LinkedList<Move2On2>			res = new LinkedList<Move2On2>();
		
		// A one-step move is returned as it is, with no search.
		if (distance(move.getX1(),move.getY1(),move.getX2(),move.getY2())==1)
		{
			res.add(move);
			
			return	res;
		}
		
		int								x,y;
		Move1On2[][]					from = new Move1On2[board.getLenX()][board.getLenY()];

		findAllWays(board, move.getX1(), move.getY1(), from);

		// Walks predecessors back from the target to the source, prepending each hop so the list
		// runs from source to target; the target must be reachable by jumps from the source.
		for (x=move.getX2(),y=move.getY2();(x!=move.getX1())|(y!=move.getY1());)
		{
			int							dx = from[x][y].getX(),dy = from[x][y].getY();
			
			res.addFirst(new Move2On2(dx,dy,x,y));
			
			x = dx;
			y = dy;
		}
		
		return	res;
	}
	
	/**
	 * Depth-first search over jump chains. The current cell goes into set before its rays are
	 * checked, so the set doubles as the visited list, and a landing cell already in it is not
	 * explored again. With set null it returns true at the first possible jump.
	 */
	private	boolean		soldCanMove2(Board board,int x,int y,Collection<Move1On2> set)
	{
		if (set!=null)	set.add(new Move1On2(x,y));
		
		boolean			can = false;
		
		for (int direction=0;direction<board.getCountDirections();direction++)
		{
			for (int reverse=0;reverse<2;reverse++)
			{
				Iterator<Move1On2>			direcionsIter = board.getDirectionsIterator(x, y, direction, reverse);
				
				direcionsIter.next();
				
				if (!direcionsIter.hasNext())
				{
					continue;
				}
				
				Move1On2					near = direcionsIter.next(),far;
				
				if (!direcionsIter.hasNext())
				{
					continue;
				}
				
				far = direcionsIter.next();
				
				if ((board.getPlayer(near)!=-1)&(board.getPlayer(far)==-1))
				{
					if (set==null)		return	true;
					
					if (!set.contains(far))
					{
						soldCanMove2(board,far.getX(),far.getY(),set);
					}
					
					can = true;
				}
			}
		}

		return	can;
	}

	public	HashSet<Move1On2>		soldCanMove(Board board,int player,int x,int y)
	{
		HashSet<Move1On2>		set = new HashSet<Move1On2>();
		
		soldCanMove(board, player, x, y, set);
		
		return	set;
	}
	
	private	boolean		soldCanMove(Board board,int player,int x,int y,Collection<Move1On2> set)
	{
		// Only the player's own piece can move.
		if (board.getPlayer(x,y)!=player)
		{
			return	false;
		}
		
		boolean			can = false;
		
		for (int direction=0;direction<board.getCountDirections();direction++)
		{
			for (int reverse=0;reverse<2;reverse++)
			{
				Iterator<Move1On2>			direcionsIter = board.getDirectionsIterator(x,y,direction,reverse);
				
				direcionsIter.next();
				
				if (!direcionsIter.hasNext())
				{
					continue;
				}
				
				Move1On2					near = direcionsIter.next();
				
				if (board.getPlayer(near)==-1)
				{
					if (set==null)			return	true;
					
					can = true;
					
					set.add(near);
				}
			}
		}
		
		// Jump destinations are added after the step destinations. soldCanMove2 puts the starting
		// cell into the set, and it is taken out again so a piece never lists its own cell as a
		// destination.
		can |= soldCanMove2(board, x, y, set);
		
		if (set!=null)	set.remove(new Move1On2(x,y));
		
		return	can;
	}

	public	boolean		legalPlay(BoardWithSolds board,int player,Move move)
	{
		if (move==null)
		{
			return	false;
		}
		
		if (!(move instanceof Move2On2))
		{
			return	false;
		}
		
		Move2On2		m = (Move2On2)move;
		int				x1 = m.getX1(),y1 = m.getY1(),x2=m.getX2(),y2=m.getY2();
		
		// The | operators evaluate both range checks, but || stops before getPlayer when either
		// point is off the board.
		if ((!board.inRange(x1,y1))|(!board.inRange(x2,y2))||
				(board.getPlayer(x1,y1)!=player)|(board.getPlayer(x2, y2)!=-1))
		{
			return	false;
		}

		HashSet<Move1On2>		set = new HashSet<Move1On2>();
	
		return	soldCanMove(board, player, x1, y1, set)&&set.contains(new Move1On2(x2,y2));
	}
	
	@Override
	public void		playTurn(BoardWithSolds board,int player,Move move)
	{
		// Only ownership and an empty destination are checked here, not reachability, and the
		// piece is moved in one step even for a jump chain.
		Move2On2	move2 = (Move2On2)move;
		boolean		good = true;
		
		good &= board.getPlayer(move2.getX1(), move2.getY1())==player;
		good &= board.getPlayer(move2.getX2(), move2.getY2())==-1;
		
		if (good)
		{
			board.moveSold(move2);
		}
	}
	
	/**
	 * Triangular number of boardLen: 6 for length 3, 10 for length 4.
	 */
	public int numOfSold()
	{
		int					res = 0;
		
		for (int a=1;a<=boardLen;a++)
		{
			res += a;
		}
		
		return	res;
	}
	
	private	boolean		isPlayerWin(BoardWithSolds board,int player)
	{
		for (Move1On2 where : targetSquares.get(player))
		{
			if (board.getPlayer(where)!=player)
			{
				return	false;
			}
		}
		
		return	true;
	}

	@Override
	public	boolean		isEnd(BoardWithSolds board,int player)
	{
		// The player argument is unused; the game ends as soon as any player fills every cell of
		// their target list.
		for (int i=0;i<countPlayers;i++)
		{
			if (isPlayerWin(board, i))
			{
				return	true;
			}
		}
		
		return	false;
	}
	
	@Override
	public	int		winner(BoardWithSolds board,int player)
	{
		// If several players have finished, the lowest index is reported.
		for (int i=0;i<countPlayers;i++)
		{
			if (isPlayerWin(board, i))		return	i;
		}
		
		return	-1;
	}

	@Override
	public	int	whatDoInCanotPlay()
	{
		return	1;
	}
	
	@Override
	public BoardWithSolds	initBoard()
	{
		// Sized for numOfSold pieces per player, which equals the cell count of each start
		// triangle.
		BoardWithSolds		board = new BoardWithSolds(new BoardTypeHexagon1(boardLen,4),countPlayers,numOfSold());
		
		for (int player=0;player<countPlayers;player++)
		{
			for (Move1On2 where : startSquares.get(player))
			{
				board.setSold(where, player);
			}
		}
		
		return	board;
	}

}
