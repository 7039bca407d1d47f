package com.Printer;

import GameEngine.BasicGameFlow;
import GameEngine.Boards.BoardBasic;
import GameEngine.GamePrinter;
import GameEngine.MarksBoard;
import GameEngine.MoveOption;
import GameEngine.Moves.Move1On2;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.General.AndroidGui;
import com.Guis.GameConfig;
import com.Printer.ImageAndColors.AllSounds;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;

import java.util.Vector;

/**
 * The printer of one game in the game view: draws the board panel with the running movie and the
 * panels after it (in strips under the board), plays the movies and the sounds. The game thread
 * calls the GamePrinter methods; the view's onDraw calls draw.
 */
public class AndroidPrinter implements GamePrinter {
	private final MainPanelPrinter mainPanel;
	private final Vector<PanelPrinter> panels = new Vector<>();
	private final MovieManager movieManager;
	private final AllSounds allSounds;
	private final AndroidGui view;
	private final GameConfig gameConfig;

	AndroidPrinter(AndroidPrinterFactoryWithBitmaps factory, BasicGameFlow<?, AndroidGui>.BasicGameState state,
			BoardBasic board, MarksBoard markBoard, String gameStr, AndroidGui view) {
		this.view = view;
		gameConfig = view == null ? null : GameConfig.get(view.getContext());
		GraphicPartGetter getter = factory.getter;
		ImagesAndColorsTotal total = factory.getImagesAndColorsTotal(gameStr, false);
		PanelPrinterFactory[] after = getter.getPanelFactorysAfter(gameStr, factory.guiFeatures, factory.replay);
		Rect zone = factory.zone;
		int strip = zone.height() / 12;
		int boardBottom = zone.bottom - strip * after.length;
		mainPanel = factory.getMainPanel(new Rect(zone.left, zone.top, zone.right, boardBottom), board, markBoard,
				gameStr, total, state, false);
		panels.add(mainPanel);
		for (int i = 0; i < after.length; i++)
			panels.add(after[i].getPanel(new Rect(zone.left, boardBottom + strip * i, zone.right,
					boardBottom + strip * (i + 1)), state, total));
		movieManager = getter.getMovieManager(board, gameConfig);
		movieManager.setView(view);
		movieManager.setPanelPrinters(panels);
		allSounds = getter.getAllSounds(gameStr, factory.guiFeatures);
		if (view != null)
			allSounds.load(view.getContext());
	}

	/** The marks changed: the view is drawn again. */
	@Override
	public void remark() {
		if (view != null)
			view.postInvalidate();
	}

	@Override
	public void makeMove(Move1On2 from, Move1On2 to, int player, int startMovieIndex, int type, MoveOption mo) {
		movieManager.addMovie(from, to, player, startMovieIndex, type, mo);
	}

	@Override
	public void sound(String name) {
		if (gameConfig != null && gameConfig.isSoundOn())
			allSounds.play(name, view);
	}

	@Override
	public void startMovie(double speed) {
		movieManager.startMovie(speed);
	}

	/** A square was chosen. */
	@Override
	public void click(int x, int y) {
		sound("click");
	}

	public void draw(Canvas canvas) {
		mainPanel.printAll(canvas);
		movieManager.print(canvas);
		mainPanel.printAfterMovie(canvas);
		for (int i = 1; i < panels.size(); i++)
			panels.get(i).print(canvas);
	}

	/** The square under pixel (px, py), or null outside the board. */
	public Move1On2 realXAndY(int px, int py) {
		return mainPanel.zone.contains(px, py) ? mainPanel.realXAndY(px, py) : null;
	}

	public void recycle() {
		for (PanelPrinter p : panels)
			p.recycleBitmap();
		allSounds.release();
	}
}
