/*
 * Paints a scrolling backdrop from layers turned on by public flags: a two-image parallax scroll,
 * drifting clouds, and a column of tiled strips that are refilled at random as they leave the
 * bottom. Night mode adds a slowly sinking moon, plus star and dust points that shift against the
 * ship's horizontal input read from ShipController. update advances each enabled layer by one
 * frame. draw paints the scroll, then the clouds, then the strips, then the night extras. release
 * nulls the arrays that update and draw index, so neither can run after it.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

final class SpaceBackground {
	/**
	 * Tile codes 0..15 for the strip being generated, mapY rows by mapX columns; only the latest
	 * strip is kept here, and older ones live on as drawn images.
	 */
	private static short[][] tiles;
	private static int tempRow;
	/**
	 * Index of the strip most recently recycled, the one the day pass draws into.
	 */
	private static int newestRow;
	public static int tileChance;
	private static int randValue;
	private static int scrollSpeed;
	/**
	 * Top y of each 132 px strip, advanced by scrollSpeed every update.
	 */
	private static short[] rowY;
	private static Image currentBack;
	private static Image dayBack;
	private static Image[] rowImages;
	private static Graphics[] rowGraphics;
	public static boolean dayMode;
	private static Image cloudImage;
	/**
	 * Per cloud: frame 0..7, x, y, fall speed and an extra reset margin 0..4.
	 */
	private static int[][] cloudPos;
	public static boolean cloudsEnabled;
	/**
	 * Per point: x in tenths of a pixel and y in pixels; the tenths let dust drift half a pixel
	 * per frame.
	 */
	private static int[][] starPos;
	private static int[][] dustPos;
	private static int starCount;
	private static int dustCount;
	public static boolean nightMode;
	private static Image moonImage;
	/**
	 * Moon y in twentieths of a pixel, so -500 places it at -25.
	 */
	public static long moonOffset;
	private static Image nightBack;
	private static Image farBack;
	private static Image nearBack;
	/**
	 * Once positive, each offset is wrapped back by one image height (123 for far, 144 for near),
	 * so copies drawn one height apart join without gaps.
	 */
	public static int farOffset;
	private static int nearOffset;
	public static int farScrollSpeed;
	public static int nearScrollSpeed;
	public static boolean scrolling;

	static {
		SpaceBackground.farScrollSpeed = 2;
		SpaceBackground.nearScrollSpeed = 1;
		SpaceBackground.dayMode = true;
		SpaceBackground.farBack = ImageBank.images[FY.IMG_BACK4];
		SpaceBackground.nearBack = ImageBank.images[FY.IMG_BACK41];
		SpaceBackground.farOffset = -123;
		SpaceBackground.nearOffset = -144;
		SpaceBackground.starCount = 20;
		SpaceBackground.dustCount = 20;
		SpaceBackground.starPos = new int[SpaceBackground.starCount][2];
		SpaceBackground.dustPos = new int[SpaceBackground.dustCount][2];
		// Stars and dust start at x 0, spaced screen_h / 20 apart down the screen.
		for (int star = 0; star < SpaceBackground.starCount; ++star) {
			SpaceBackground.starPos[star][1] = star * (FY.screen_h / SpaceBackground.starCount);
		}
		for (int dust = 0; dust < SpaceBackground.dustCount; ++dust) {
			SpaceBackground.dustPos[dust][1] = dust * (FY.screen_h / SpaceBackground.dustCount);
		}
		SpaceBackground.moonOffset = -500L;
		SpaceBackground.moonImage = ImageBank.images[FY.IMG_MOON];
		SpaceBackground.nightBack = ImageBank.images[FY.IMG_XINGKONG];
		SpaceBackground.cloudImage = ImageBank.images[FY.IMG_BACK2];
		SpaceBackground.cloudPos = new int[10][5];
		// Three cloud groups: 4 at speed 6, 4 at 8 and 2 at 10, with staggered starting y values.
		for (int cloud = 0; cloud < 4; ++cloud) {
			SpaceBackground.cloudPos[cloud][2] = cloud * 52;
			SpaceBackground.cloudPos[cloud][3] = 6;
		}
		for (int cloud = 4; cloud < 8; ++cloud) {
			SpaceBackground.cloudPos[cloud][2] = (cloud - 4) * 52 + 16;
			SpaceBackground.cloudPos[cloud][3] = 8;
		}
		for (int cloud = 8; cloud < 10; ++cloud) {
			SpaceBackground.cloudPos[cloud][2] = (cloud - 8) * 104;
			SpaceBackground.cloudPos[cloud][3] = 10;
		}
		SpaceBackground.newestRow = 0;
		SpaceBackground.tempRow = 0;
		// The strip image arrays hold 4 entries but are indexed up to rowY.length, so FY.mapStrips must
		// not exceed 4. Strips are 132 px tall (three 44 px tile rows) and start at -132, 0, 132
		// and 264.
		SpaceBackground.rowY = new short[FY.mapStrips];
		SpaceBackground.rowImages = new Image[4];
		SpaceBackground.rowGraphics = new Graphics[4];
		for (int strip = 0; strip < SpaceBackground.rowY.length; ++strip) {
			SpaceBackground.rowImages[strip] = Image.createImage(FY.screen_w, 132);
			SpaceBackground.rowGraphics[strip] = SpaceBackground.rowImages[strip].getGraphics();
			SpaceBackground.tempRow = 0;
			SpaceBackground.rowY[strip] = (short) ((strip - 1) * 132);
		}
		SpaceBackground.tileChance = 20;
		SpaceBackground.scrollSpeed = 1;
		SpaceBackground.dayBack = ImageBank.images[FY.IMG_BACK_GROUND];
		SpaceBackground.currentBack = ImageBank.images[FY.IMG_BACK_GROUND];
		// Allocated before the warm-up because update writes into it.
		SpaceBackground.tiles = new short[FY.mapY][FY.mapX];
		for (int row = 0; row < SpaceBackground.tiles.length; ++row) {
			for (int col = 0; col < SpaceBackground.tiles[row].length; ++col) {
				SpaceBackground.tiles[row][col] = 0;
			}
		}
		// Pre-scroll so that the strips are filled with generated tiles
		for (int warm = 0; warm < 396; ++warm) {
			update();
		}
	}

	public static void update() {
		if (dayMode) {
			currentBack = dayBack;
		}
		// Checked after day, so if both flags are set the night image wins.
		if (nightMode) {
			currentBack = nightBack;
		}
		if (scrolling) {
			farOffset += farScrollSpeed;
			nearOffset += nearScrollSpeed;
			if (farOffset > 0) {
				farOffset -= 123;
			}
			if (nearOffset > 0) {
				nearOffset -= 144;
			}
		}
		if (nightMode) {
			++SpaceBackground.moonOffset;
			for (int s = 0; s < SpaceBackground.starCount; ++s) {
				starPos[s][1] += 3;
				if (starPos[s][1] > FY.screen_h) {
					// nextInt() % 120 lies in -119..119, so the new x is 10..2390 tenths (1..239
					// px) and y restarts at -9..-1, just above the top.
					starPos[s][0] = (FY.random.nextInt() % 120 + 120) * 10;
					starPos[s][1] = FY.random.nextInt() % 5 - 5;
				}
				// Points move opposite to the ship: stars 1 px and dust half a pixel per frame.
				if (ShipController.moveLeft) {
					starPos[s][0] += 10;
				}
				if (ShipController.moveRight) {
					starPos[s][0] -= 10;
				}
			}
			for (int d = 0; d < SpaceBackground.dustCount; ++d) {
				dustPos[d][1] += 2;
				if (dustPos[d][1] > FY.screen_h) {
					dustPos[d][0] = (FY.random.nextInt() % 120 + 120) * 10;
					dustPos[d][1] = FY.random.nextInt() % 5 - 5;
				}
				if (ShipController.moveLeft) {
					dustPos[d][0] += 5;
				}
				if (ShipController.moveRight) {
					dustPos[d][0] -= 5;
				}
			}
		}
		if (cloudsEnabled) {
			for (int c = 0; c < 10; ++c) {
				cloudPos[c][2] += cloudPos[c][3];
				// A cloud wraps once it passes 260 plus its margin, returning at y -50 with a new
				// frame, an x in -40..159 and a new margin.
				if (cloudPos[c][2] > 260 + cloudPos[c][4]) {
					cloudPos[c][2] = -50;
					cloudPos[c][0] = Math.abs(FY.random.nextInt() % 8);
					cloudPos[c][1] = Math.abs(FY.random.nextInt() % 200) - 40;
					cloudPos[c][4] = Math.abs(FY.random.nextInt() % 5);
				}
			}
		}
		if (dayMode) {
			for (int strip = 0; strip < SpaceBackground.rowY.length; ++strip) {
				rowY[strip] += scrollSpeed;
				// A strip that left the bottom gets new tiles and moves back to the top
				if (rowY[strip] >= 396) {
					rowY[strip] = -132;
					newestRow = strip;
					// Rows are filled bottom to top, and tempRow is the row below. For the bottom
					// row it wraps to row 0, which still holds the previous strip's top row, so
					// the new strip's bottom edge matches the strip it sits above.
					for (int i = tiles.length - 1; i >= 0; --i) {
						tempRow = (i + 1) % 3;
						// A bit is set when the roll 0..99 is at most tileChance, which is 21 in
						// 100 for the default 20.
						randValue = Math.abs(FY.random.nextInt() % 100);
						randValue = ((randValue > tileChance) ? 0 : 1);
						// Bits 0-1 copy bits 2-3 of the tile below, bit 3 copies bit 2 of the left
						// tile (random in column 0) and bit 2 is random, so neighbours agree on
						// shared corners. Example: below 12, left with bit 2 set and a zero roll
						// give 3 | 8 = 11.
						tiles[i][0] = (short) ((tiles[tempRow][0] & 0xC) >> 2 | randValue << 2);
						randValue = Math.abs(FY.random.nextInt() % 100);
						randValue = ((randValue > tileChance) ? 0 : 1);
						tiles[i][0] |= randValue << 3;
						for (int j = 1; j < tiles[0].length; ++j) {
							randValue = Math.abs(FY.random.nextInt() % 100);
							randValue = ((randValue > tileChance) ? 0 : 1);
							tiles[i][j] = (short) ((tiles[tempRow][j] & 0xC) >> 2 | (tiles[i][j - 1] & 0x4) << 1 | randValue << 2);
						}
						for (int j = 0; j < tiles[0].length; ++j) {
							// The code picks a 44 px cell from an 8-column sheet: 11 is column 3,
							// row 1, so the sheet is drawn 132 px left and 44 px up under the
							// clip.
							rowGraphics[newestRow].setClip(j * 44, i * 44, 44, 44);
							rowGraphics[newestRow].drawImage(currentBack, j * 44 - tiles[i][j] % 8 * 44, i * 44 - tiles[i][j] / 8 * 44, 20);
						}
					}
				}
			}
		}
		// Advances and regenerates as the day pass does, but draws nothing into the strip images,
		// which keep their last tiles.
		if (nightMode) {
			for (int strip = 0; strip < SpaceBackground.rowY.length; ++strip) {
				rowY[strip] += scrollSpeed;
				if (rowY[strip] >= 396) {
					rowY[strip] = -132;
					newestRow = strip;
					for (int i = tiles.length - 1; i >= 0; --i) {
						tempRow = (i + 1) % 3;
						randValue = Math.abs(FY.random.nextInt() % 100);
						randValue = ((randValue > tileChance) ? 0 : 1);
						tiles[i][0] = (short) ((tiles[tempRow][0] & 0xC) >> 2 | randValue << 2);
						randValue = Math.abs(FY.random.nextInt() % 100);
						randValue = ((randValue > tileChance) ? 0 : 1);
						tiles[i][0] |= randValue << 3;
						for (int j = 1; j < tiles[0].length; ++j) {
							randValue = Math.abs(FY.random.nextInt() % 100);
							randValue = ((randValue > tileChance) ? 0 : 1);
							tiles[i][j] = (short) ((tiles[tempRow][j] & 0xC) >> 2 | (tiles[i][j - 1] & 0x4) << 1 | randValue << 2);
						}
					}
				}
			}
		}
	}

	public static void draw(final Graphics graphics) {
		if (scrolling) {
			// Three near copies 144 apart, then four far copies 123 apart on top, using the
			// top-centre anchor 17 at x 120.
			for (int s = 0; s < 3; ++s) {
				graphics.drawImage(SpaceBackground.nearBack, 120, s * 144 + nearOffset, 17);
			}
			for (int s = 0; s < 4; ++s) {
				graphics.drawImage(farBack, 120, s * 123 + farOffset, 17);
			}
		}
		if (cloudsEnabled) {
			// A solid fill first, which covers the scroll layer drawn above.
			graphics.setColor(59, 82, 142);
			graphics.fillRect(0, 0, FY.screen_w, FY.screen_h);
			for (int c = 0; c < 10; ++c) {
				if (SpaceBackground.cloudPos[c][2] < FY.screen_h) {
					graphics.setClip(SpaceBackground.cloudPos[c][1], SpaceBackground.cloudPos[c][2], 88, 52);
					// A frame picks column frame % 2 of 88 px and row frame / 2 of 52 px, e.g.
					// frame 5 is column 1, row 2.
					graphics.drawImage(SpaceBackground.cloudImage, SpaceBackground.cloudPos[c][1] - SpaceBackground.cloudPos[c][0] % 2 * 88, SpaceBackground.cloudPos[c][2] - SpaceBackground.cloudPos[c][0] / 2 * 52, 20);
				}
			}
			graphics.setClip(0, 0, GameCanvas.canvasWidth, GameCanvas.canvasHeight);
		}
		if (dayMode || nightMode) {
			for (int strip = 0; strip < SpaceBackground.rowY.length; ++strip) {
				// Only strips overlapping the screen are drawn; one at exactly -132 lies wholly
				// above it.
				if (SpaceBackground.rowY[strip] > -132 && SpaceBackground.rowY[strip] < FY.screen_h) {
					graphics.drawImage(SpaceBackground.rowImages[strip], 0, SpaceBackground.rowY[strip], 20);
				}
			}
		}
		if (nightMode) {
			// Dividing by 20 moves the moon 1 px every 20 night frames.
			graphics.drawImage(SpaceBackground.moonImage, 88, (int) SpaceBackground.moonOffset / 20, 17);
			graphics.setColor(255, 255, 255);
			for (int s = 0; s < SpaceBackground.starCount; ++s) {
				graphics.fillRect(starPos[s][0] / 10, starPos[s][1], 1, 1);
			}
			graphics.setColor(234, 234, 234);
			for (int d = 0; d < SpaceBackground.dustCount; ++d) {
				graphics.fillRect(dustPos[d][0] / 10, dustPos[d][1], 1, 1);
			}
		}
	}

	public static void release() {
		SpaceBackground.farBack = null;
		SpaceBackground.nearBack = null;
		SpaceBackground.starPos = null;
		SpaceBackground.dustPos = null;
		SpaceBackground.moonImage = null;
		SpaceBackground.nightBack = null;
		SpaceBackground.cloudImage = null;
		// Bound 4 matches the size of both strip arrays.
		for (int strip = 0; strip < 4; ++strip) {
			SpaceBackground.rowImages[strip] = null;
			SpaceBackground.rowGraphics[strip] = null;
		}
		SpaceBackground.currentBack = null;
		SpaceBackground.dayBack = null;
		SpaceBackground.rowImages = null;
		SpaceBackground.rowGraphics = null;
		SpaceBackground.rowY = null;
		SpaceBackground.tiles = null;
		SpaceBackground.cloudPos = null;
	}
}
