/*
 * Runs the player ship for a vertical shooter. update runs once per frame: it applies the input
 * flags, picks a tilt frame, fires the volley for the current player type and weapon level, and
 * plays the respawn sequence. drawPlayer and drawLives then render from the values update left
 * behind. takeDamage either starts that respawn or ends the game. setPlayerType and startLevel
 * reset every field, the first with fresh lives and score, the second with those restored from
 * GameCanvas. All state is static, so only one ship exists.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

final class ShipController {
	public static int playerType;
	public static Sprite player;
	/**
	 * Pixels moved per frame on each held axis; the corrections in update make diagonals 4 per
	 * axis.
	 */
	private static int moveSpeed;
	public static boolean moveLeft;
	public static boolean moveRight;
	public static boolean moveUp;
	public static boolean moveDown;
	public static int weaponLevel;
	/**
	 * Frames since the last volley; it keeps counting while firing is blocked, so the ship fires
	 * on the first frame it is allowed to.
	 */
	private static int shotTimer;
	public static long score;
	private static int maxHealth;
	public static int health;
	public static int lives;
	/**
	 * Set by takeDamage and cleared on frame 50 of the respawn; it blocks both movement and
	 * firing.
	 */
	private static boolean frozen;
	/**
	 * True while the respawn runs; takeDamage starts no second death during it.
	 */
	private static boolean exploding;
	public static boolean gameOver;
	private static int explosionTimer;
	/**
	 * -1, 0 or 1 for banking left, level or right; rebuilt from zero every update.
	 */
	private static int tilt;
	/**
	 * clipX, clipWidth and imageX are written by update and read by drawPlayer; after a reset
	 * clipWidth is 0, so the ship stays invisible until the first update.
	 */
	private static int clipX;
	private static int clipWidth;
	private static int imageX;
	/**
	 * Frames a direction has been held in a row; banking starts on the fourth.
	 */
	private static int leftHoldFrames;
	private static int rightHoldFrames;
	public static boolean bonusActive;
	private static boolean canFire;
	private static Image livesImage;

	static {
		// The starting values, such as 100 lives, are replaced by setPlayerType or startLevel
		// before play.
		livesImage = ImageBank.images[FY.IMG_MING];
		bonusActive = false;
		canFire = true;
		leftHoldFrames = 0;
		rightHoldFrames = 0;
		imageX = 0;
		tilt = 0;
		clipX = 0;
		clipWidth = 0;
		playerType = 1;
		explosionTimer = 0;
		exploding = false;
		gameOver = false;
		lives = 100;
		maxHealth = 100;
		health = 100;
		score = 0L;
		shotTimer = 0;
		weaponLevel = 0;
		player = new Sprite();
		player.x = 100;
		player.y = 100;
		player.boundLeft = -3;
		player.boundRight = 3;
		player.boundTop = -8;
		player.boundBottom = 2;
		player.image = ImageBank.images[FY.IMG_PLAYER1];
		moveSpeed = 5;
		moveLeft = false;
		moveRight = false;
		moveUp = false;
		moveDown = false;
		player.active = true;
	}

	public static void update() {
		// While this flag is set the score is zeroed on every frame.
		if (CheatCode.unlocked) {
			score = 0L;
		}
		if (!gameOver) {
			if (bonusActive) {
				if (playerType == 1) {
					BulletPool.trigger();
				} else {
					Cannons.fire();
				}
			}
			// Reset before movement, so with left and right both held the right branch decides the
			// tilt and the two moves cancel.
			tilt = 0;
			if (!frozen) {
				if (moveUp) {
					player.y -= moveSpeed;
				}
				if (moveDown) {
					player.y += moveSpeed;
				}
				if (moveLeft) {
					if (++leftHoldFrames > 3) {
						player.x -= moveSpeed;
						tilt = -1;
					} else {
						player.x -= moveSpeed;
						tilt = 0;
					}
				} else {
					leftHoldFrames = 0;
				}
				if (moveRight) {
					if (++rightHoldFrames > 3) {
						player.x += moveSpeed;
						tilt = 1;
					} else {
						player.x += moveSpeed;
						tilt = 0;
					}
				} else {
					rightHoldFrames = 0;
				}
				// Each pair moves back one pixel on both axes, e.g. up-left goes from (-5,-5) to
				// (-4,-4).
				if (moveUp && moveLeft) {
					player.y++;
					player.x++;
				}
				if (moveUp && moveRight) {
					player.y++;
					player.x--;
				}
				if (moveDown && moveLeft) {
					player.y--;
					player.x++;
				}
				if (moveDown && moveRight) {
					player.y--;
					player.x--;
				}
				if (player.x < 0) {
					player.x = 0;
				}
				if (player.y < 0) {
					player.y = 0;
				}
				if (player.x > GameCanvas.canvasWidth) {
					player.x = GameCanvas.canvasWidth - 1;
				}
				if (player.y > GameCanvas.canvasHeight) {
					player.y = GameCanvas.canvasHeight - 1;
				}
			}
			// Chooses how wide the clip window is and where the image sits under it, so the part
			// of the ship image that shows matches the tilt.
			if (tilt == 0) {
				clipX = player.x - 11;
				clipWidth = 23;
				imageX = player.x;
			}
			if (tilt == -1) {
				clipX = player.x - 7;
				clipWidth = 14;
				imageX = player.x + 18;
			}
			if (tilt == 1) {
				clipX = player.x - 7;
				clipWidth = 16;
				imageX = player.x - 18;
			}
			// ++shotTimer comes first so it counts every frame; with a limit of 2 the ship fires
			// every third frame (1, 2, 3 fires, back to 0).
			if (++shotTimer > 2 && canFire && !frozen) {
				if (playerType == 1) {
					// Player type 1 patterns; weaponLevel 3 and above all share the last one.
					if (weaponLevel == 0) {
						PlayerBulletPool.lockLane(0, 3, 2);
						PlayerBulletPool.fire(player.x - 3, player.y, 0, -16, 1, 7, false);
						PlayerBulletPool.lockLane(1, 3, 2);
						PlayerBulletPool.fire(player.x + 3, player.y, 0, -16, 1, 7, false);
						PlayerBulletPool.advanceLane();
					}
					if (weaponLevel == 1) {
						PlayerBulletPool.fire(player.x, player.y - 7, 0, -16, 1, 6, true);
						PlayerBulletPool.fire(player.x - 2, player.y, -2, -16, 0, 6, true);
						PlayerBulletPool.fire(player.x + 2, player.y, 2, -16, 2, 6, true);
					}
					if (weaponLevel == 2) {
						PlayerBulletPool.lockLane(0, 3, 2);
						PlayerBulletPool.fire(player.x - 3, player.y - 7, 0, -16, 1, 6, false);
						PlayerBulletPool.lockLane(1, 3, 2);
						PlayerBulletPool.fire(player.x + 3, player.y - 7, 0, -16, 1, 6, false);
						PlayerBulletPool.advanceLane();
						PlayerBulletPool.fire(player.x - 2, player.y, -2, -16, 0, 6, true);
						PlayerBulletPool.fire(player.x + 2, player.y, 2, -16, 2, 6, true);
					}
					if (weaponLevel >= 3) {
						PlayerBulletPool.lockLane(0, 3, 2);
						PlayerBulletPool.fire(player.x - 3, player.y - 7, 0, -16, 1, 5, false);
						PlayerBulletPool.lockLane(1, 3, 2);
						PlayerBulletPool.fire(player.x + 3, player.y - 7, 0, -16, 1, 5, false);
						PlayerBulletPool.advanceLane();
						PlayerBulletPool.fire(player.x, player.y, -2, -16, 0, 5, true);
						PlayerBulletPool.fire(player.x, player.y, 2, -16, 2, 5, true);
						PlayerBulletPool.fire(player.x - 2, player.y, -3, -16, 0, 5, true);
						PlayerBulletPool.fire(player.x + 2, player.y, 3, -16, 2, 5, true);
					}
				} else {
					if (weaponLevel == 0) {
						PlayerBulletPool.lockLane(0, 0, 2);
						PlayerBulletPool.fire(player.x - 3, player.y, 0, -16, 3, 7, false);
						PlayerBulletPool.lockLane(1, 0, 2);
						PlayerBulletPool.fire(player.x + 3, player.y, 0, -16, 3, 7, false);
						PlayerBulletPool.advanceLane();
					}
					if (weaponLevel == 1) {
						PlayerBulletPool.fire(player.x, player.y - 7, 0, -16, 4, 18, true);
					}
					if (weaponLevel == 2) {
						PlayerBulletPool.lockLane(1, 1, 3);
						PlayerBulletPool.fire(player.x, player.y - 5, 0, -16, 4, 12, false);
						PlayerBulletPool.lockLane(0, 1, 3);
						PlayerBulletPool.fire(player.x - 5, player.y, 0, -16, 3, 7, false);
						PlayerBulletPool.lockLane(2, 1, 3);
						PlayerBulletPool.fire(player.x + 5, player.y, 0, -16, 3, 7, false);
						PlayerBulletPool.advanceLane();
					}
					if (weaponLevel >= 3) {
						PlayerBulletPool.lockLane(1, 2, 5);
						PlayerBulletPool.fire(player.x, player.y - 7, 0, -16, 4, 8, false);
						PlayerBulletPool.lockLane(3, 2, 5);
						PlayerBulletPool.fire(player.x - 5, player.y - 3, 0, -16, 3, 5, false);
						PlayerBulletPool.lockLane(2, 2, 5);
						PlayerBulletPool.fire(player.x + 5, player.y - 3, 0, -16, 3, 5, false);
						PlayerBulletPool.lockLane(0, 2, 5);
						PlayerBulletPool.fire(player.x - 8, player.y, 0, -16, 3, 5, false);
						PlayerBulletPool.lockLane(4, 2, 5);
						PlayerBulletPool.fire(player.x + 8, player.y, 0, -16, 3, 5, false);
						PlayerBulletPool.advanceLane();
					}
				}
				shotTimer = 0;
			}
			// While respawning the ship cannot be hurt and flies in from below the screen
			if (exploding) {
				// Health is held at 100 during the sequence. The ship starts at screen_h + 20 and
				// rises 4 px on frames 26 to 49, 96 px in all. Control returns at frame 50, and at
				// frame 100 the sequence ends with health 1.
				health = 100;
				if (++explosionTimer < 100) {
					if (explosionTimer > 25 && explosionTimer < 50) {
						player.y -= 4;
					}
					if (explosionTimer >= 50) {
						frozen = false;
					}
				} else {
					exploding = false;
					explosionTimer = 0;
					player.active = true;
					health = 1;
				}
			}
		}
	}

	public static void drawPlayer(Graphics graphics) {
		// The clip is 32 px tall and centred on the ship; anchor 3 centres the image on both axes.
		// The full-canvas clip is restored so later drawing is not cut off.
		graphics.setClip(clipX, player.y - 16, clipWidth, 32);
		if (player.active) {
			graphics.drawImage(player.image, imageX, player.y, 3);
		}
		graphics.setClip(0, 0, GameCanvas.canvasWidth, GameCanvas.canvasHeight);
	}

	public static void takeDamage(int damage) {
		// Health drops even during a respawn, but the death branch needs exploding to be false,
		// and update resets health to 100 in that state anyway.
		if ((health -= damage) <= 0 && !exploding) {
			ItemPool.spawnItem(player.x, player.y, 0);
			EffectPool.spawn(3, player.x, player.y, 0);
			EffectPool.spawn(0, player.x, player.y, 0);
			// lives includes the ship in play, so a hit at 1 life ends the game.
			if (--lives > 0) {
				if (CheatCode.matched[0]) {
					lives = 5;
				}
				frozen = true;
				exploding = true;
				health = maxHealth;
				// Respawn starts centred across the screen and 20 px below its bottom, from where
				// update lifts it.
				player.x = FY.screen_w / 2;
				player.y = FY.screen_h + 20;
				weaponLevel = 0;
				if (CheatCode.matched[1]) {
					weaponLevel = 3;
				}
				PowerBar.fillWidth = 40;
				ShieldEffect.trigger();
				ShieldEffect.remaining = 350;
			}
			// Once gameOver is set, update does nothing; y 500 moves the inactive ship away.
			if (lives <= 0) {
				gameOver = true;
				player.active = false;
				player.y = 500;
			}
		}
	}

	public static void setPlayerType(int type) {
		playerType = type;
		if (type == 1) {
			player.image = ImageBank.images[FY.IMG_PLAYER1];
		} else {
			player.image = ImageBank.images[FY.IMG_PLAYER2];
		}
		PowerBar.fillWidth = 16;
		bonusActive = false;
		canFire = true;
		leftHoldFrames = 0;
		rightHoldFrames = 0;
		imageX = 0;
		tilt = 0;
		clipX = 0;
		clipWidth = 0;
		explosionTimer = 0;
		exploding = false;
		gameOver = false;
		frozen = false;
		lives = 5;
		if (CheatCode.matched[0]) {
			lives = 5;
		}
		// Both resets set health and maxHealth to 1, so any hit of at least 1 costs a life.
		maxHealth = 1;
		health = 1;
		score = 0L;
		shotTimer = 0;
		weaponLevel = 0;
		if (CheatCode.matched[1]) {
			weaponLevel = 3;
		}
		moveLeft = false;
		moveRight = false;
		moveUp = false;
		moveDown = false;
		player.active = true;
	}

	public static void startLevel(int type) {
		// Called before savedLife and savedScore are read below.
		GameCanvas.loadProgress();
		playerType = type;
		if (type == 1) {
			player.image = ImageBank.images[FY.IMG_PLAYER1];
		} else {
			player.image = ImageBank.images[FY.IMG_PLAYER2];
		}
		PowerBar.fillWidth = 16;
		bonusActive = false;
		canFire = true;
		leftHoldFrames = 0;
		rightHoldFrames = 0;
		imageX = 0;
		tilt = 0;
		clipX = 0;
		clipWidth = 0;
		explosionTimer = 0;
		exploding = false;
		gameOver = false;
		frozen = false;
		lives = GameCanvas.savedLife;
		maxHealth = 1;
		health = 1;
		score = GameCanvas.savedScore;
		shotTimer = 0;
		weaponLevel = 0;
		if (CheatCode.matched[1]) {
			weaponLevel = 3;
		}
		moveLeft = false;
		moveRight = false;
		moveUp = false;
		moveDown = false;
		player.active = true;
	}

	public static void drawLives(final Graphics graphics, final int startX, final int startY) {
		// Draws lives - 1 icons, one per spare ship, 13 px apart; the break after slot 5 caps them
		// at 6. For example, 3 lives gives icons at startX and startX + 13.
		for (int slot = 0; slot < lives - 1; ++slot) {
			graphics.setClip(slot * 13 + startX, 0, 13, 20);
			// For player type 2 the image shifts 13 px left, bringing its second 13 px frame into
			// the clip; icons use the top-left anchor 20 at y 0.
			graphics.drawImage(livesImage, slot * 13 + startX - (playerType - 1) * 13, 0, 20);
			if (slot >= 5) {
				break;
			}
		}
		graphics.setClip(0, 0, FY.screen_w, FY.screen_h);
	}
}
