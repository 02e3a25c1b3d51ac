/*
 * Runs a five-item start menu on a full-screen canvas, with help, about, link and exit pages
 * reached from it. showNotify resets the state and starts a thread on run, which loops through a
 * stripe fade-in, a menu loop, a wait while any page is shown, a fade-out, and then carries out
 * the highlighted item. keyPressed runs on the UI thread and talks to that thread only through
 * shared boolean flags; it never changes the selection itself. paint reads the same flags to pick
 * what to draw, and StripeFade draws the transitions on top.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Each showNotify starts a fresh thread on run, and hideNotify stops it. Between those two calls
 * the flags below are written by key events and read by that thread and by paint.
 */
final class MenuCanvas2 extends Canvas implements Runnable {

    /**
     * Holds every menu row in its normal look, drawn whole at y 140.
     */
    private Image itemsImage;
    /**
     * Full-screen menu backdrop, loaded lazily in paint and released before the switch to the next
     * canvas.
     */
    private Image backgroundImage;
    /**
     * Index of the highlighted row, 0 to itemCount - 1, which wraps at both ends. Only the run
     * thread changes it after showNotify.
     */
    private int selectedItem;
    /**
     * Bounds the wrap of selectedItem.
     */
    private int itemCount;
    /**
     * Holds the same rows in their highlighted look; paint clips it to one row.
     */
    private Image selectedItemImage = null;

    private int spareCounter = 0;
    private int spareOffset = 0;

    /**
     * While set, paint lays the stripe fade over the frame during the intro.
     */
    private boolean transitionIn;
    /**
     * Keeps the run thread in its menu loop. Clearing it there selects the highlighted item, and
     * setting it after a page closes sends the next pass back into the menu.
     */
    private boolean menuActive;
    /**
     * While set, paint draws the stripes during the outro, and keyPressed keeps the opened flags
     * for run to read.
     */
    private boolean transitionOut;
    /**
     * Set while the run thread animates a move; keyPressed ignores the soft keys on the plain menu
     * until it clears.
     */
    private boolean moveProcessed;
    /**
     * Raised by an UP or DOWN key and consumed by the menu loop, which then reads movingUp and
     * movingDown.
     */
    private boolean inputPending;
    /**
     * Thread running run; hideNotify interrupts it so that it ends at its next sleep.
     */
    private Thread animThread;
    private boolean restartFlag;

    /**
     * Key under handling. keyPressed sets it to 8888 once a key is done.
     */
    private int lastKeyCode;
    private boolean helpVisible;
    private boolean aboutVisible;
    private boolean visitVisible = false;
    private boolean exitConfirmVisible = false;
    private boolean moreVisible = false;
    /**
     * Guards the run thread's outer loop, and is also checked before the highlighted item is
     * carried out.
     */
    private boolean running;

    private boolean movingDown;
    private boolean pendingAction;
    private boolean movingUp;
    /**
     * The opened flags mark that a key has just closed the page of the same name. They make the
     * next outro skip the item switch and hide the menu image while the stripes run.
     */
    private boolean helpOpened;
    private boolean aboutOpened;
    private boolean exitPending;
    private boolean visitOpened;
    private boolean confirmOpened;
    private boolean moreOpened;

    /**
     * Backdrop shared by the link, exit and more pages.
     */
    private Image pageBackground = null;

    /**
     * Font for the three link and exit pages; the help and about pages use a monospace font.
     */
    private Font labelFont = Font.getFont(
            Font.FACE_PROPORTIONAL,
            Font.STYLE_PLAIN,
            Font.SIZE_SMALL);
    /**
     * Address handed to platformRequest from the link and more pages before the app exits.
     */
    private String url = "http://games.portal.example/gamecms/go/jpgd";
    private int lineHeight = 20;           // 行高
    private int topMargin = 5;             // 顶部间距
    private String bar = "SOUND", onStr = "ON", offStr = "OFF", optBar = "OPTION";


    /**
     * Only full-screen mode and itemCount affect later behaviour; the arrays built here go
     * nowhere.
     */
    public MenuCanvas2() {

        setFullScreenMode(true);
        // Five rows, matching the five cases that run switches on.
        itemCount = 5;

        // 菜单项文字
        String[] menuItems = {
                "\u5f00\u59cb\u6e38\u620f",// 开始游戏
                "\u9000\u51fa\u6e38\u620f",// 退出游戏
                "\u6e38\u620f\u8bf4\u660e",// 游戏说明
                "\u6e38\u620f\u5173\u4e8e",// 游戏关于
                "\u66f4\u591a\u6e38\u620f"};// 更多游戏

        int[][][] menuStrings = new int[3][4][2];

        menuStrings[0][0][0] = 0;
        menuStrings[0][0][1] = 0;
        menuStrings[0][1][0] = 40;
        menuStrings[0][1][1] = -10;
        menuStrings[0][2][0] = -40;
        menuStrings[0][2][1] = -10;
        menuStrings[0][3][0] = -400;
        menuStrings[0][3][1] = -8;

        menuStrings[1][0][0] = 28;
        menuStrings[1][0][1] = -4;
        menuStrings[1][1][0] = 0;
        menuStrings[1][1][1] = -10;
        menuStrings[1][2][0] = -28;
        menuStrings[1][2][1] = -4;
        menuStrings[1][3][0] = -320;
        menuStrings[1][3][1] = -4;

        menuStrings[2][0][0] = -20;
        menuStrings[2][0][1] = -8;
        menuStrings[2][1][0] = 20;
        menuStrings[2][1][1] = -8;
        menuStrings[2][2][0] = 0;
        menuStrings[2][2][1] = -12;
        menuStrings[2][3][0] = -280;
        menuStrings[2][3][1] = -10;
    }


    /**
     * Clearing running stops the run thread's outer loop, and the interrupt ends the thread at its
     * next sleep, so no pass of it runs on while the canvas is hidden or beside the thread of the
     * next show. The opened flags that the ended pass would have cleared are cleared here.
     */
    protected final void hideNotify() {

        transitionIn = false;
        menuActive = false;
        transitionOut = false;
        helpVisible = false;
        aboutVisible = false;
        visitVisible = false;
        exitConfirmVisible = false;
        moreVisible = false;
        restartFlag = false;
        running = false;
        helpOpened = false;
        aboutOpened = false;
        visitOpened = false;
        confirmOpened = false;
        moreOpened = false;
        if (animThread != null) {
            animThread.interrupt();
        }
        System.gc();
    }

    /**
     * Draws a black frame, then either the menu image or the visible page, then the stripe fade
     * when a transition is running. Images are loaded here on first use, so a canvas that freed
     * them in run gets them back on the next paint.
     */
    public final void paint(Graphics graphics) {

        // This flag lives on GameCanvas and is cleared each time the menu paints.
        GameCanvas.successShown = false;

        try {

            // Loading fails quietly, leaving the field null.
            if (backgroundImage == null) {
                backgroundImage = Image.createImage("/meun1.png");
            }

            if (itemsImage == null) {
                itemsImage = Image.createImage("/caidan0.png");
            }

            if (selectedItemImage == null) {
                selectedItemImage = Image.createImage("/caidan1.png");
            }

            if (pageBackground == null) {
                pageBackground = Image.createImage("/last.png");
            }
        } catch (Exception e) {
        }

        graphics.setColor(0x000000);
        graphics.fillRect(0, 0, FY.screen_w, FY.screen_h);


        // The menu is drawn only when no page was just closed, so the fade-out that follows a
        // close runs over black.
        if (!(helpOpened || aboutOpened || exitPending || visitOpened || confirmOpened || moreOpened)) {

            // 背景
            graphics.drawImage(backgroundImage, 0, 0, 20);

            graphics.setColor(255, 255, 255);
            graphics.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL));
            graphics.drawString("", 88, 207, 33);


            // The items image is centred horizontally; rows sit 30 px apart starting at y 140.
            graphics.drawImage(itemsImage, (FY.screen_w - itemsImage.getWidth()) / 2, 140, 0);
            // Clips to the highlighted row, so the highlighted image shows only there. For
            // example, selectedItem 2 gives a clip from y 200, one sixth of the image tall. The
            // clip is left in place, and each page resets it before drawing.
            graphics.setClip(0, 140 + selectedItem * 30, FY.screen_w,
                    itemsImage.getHeight() / 6);

            graphics.drawImage(selectedItemImage, (FY.screen_w - itemsImage.getWidth()) / 2, 140, 0);

        }

        // Pages are drawn unless lastKeyCode holds 888, which keyPressed never sets.
        if (lastKeyCode != 888) {
            int startX = 5;
            int startY = topMargin;
            if (helpVisible) {
                graphics.setClip(0, 0, FY.screen_w, FY.screen_h);
                graphics.setColor(140, 187, 125);
                graphics.fillRect(0, 0, FY.screen_w, FY.screen_h);
                graphics.setColor(78, 121, 65);
                for (int i = 0; i < FY.screen_w; i += 5) {
                    graphics.drawLine(i, 0, i, FY.screen_h);
                }
                for (int i = 0; i < FY.screen_h; i += 5) {
                    graphics.drawLine(0, i, FY.screen_w, i);
                }
                graphics.setColor(255, 255, 255);
                graphics.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL));

                // Anchor 20 is TOP|LEFT. With topMargin 5 and lineHeight 20, the rows fall at y 5,
                // 25, 45, 65, 85 and 105.
                graphics.drawString("按键说明:", startX, startY + 0, 20);

                graphics.drawString("方向控制: 上,下,左,右", startX + 5, startY + lineHeight, 20);
                graphics.drawString("启动防护罩: 数字键 7", startX + 5, startY + (lineHeight << 1), 20);
                graphics.drawString("特殊攻击:数字键 9", startX + 5, startY + (lineHeight * 3), 20);
                graphics.drawString("能量长满一级才能使用", startX + 5, startY + (lineHeight << 2), 20);
                graphics.drawString("防护罩或特殊攻击。", startX + 5, startY + (lineHeight * 5), 20);

                // Anchor 36 is BOTTOM|LEFT, which puts the back label in the lower-left corner,
                // where the left soft key closes the page.
                graphics.drawString("返回", 3, FY.screen_h - 1, 36);
            }


            if (aboutVisible) {
                graphics.setClip(0, 0, FY.screen_w, FY.screen_h);
                graphics.setColor(140, 187, 125);
                graphics.fillRect(0, 0, FY.screen_w, FY.screen_h);
                graphics.setColor(78, 121, 65);
                for (int i = 0; i < FY.screen_w; i += 5) {
                    graphics.drawLine(i, 0, i, FY.screen_h);
                }
                for (int i = 0; i < FY.screen_h; i += 5) {
                    graphics.drawLine(0, i, FY.screen_w, i);
                }
                graphics.setColor(255, 255, 255);
                graphics.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL));

                graphics.drawString("游戏关于:", startX + 5, startY + 0, 20);
                // Anchor 0 is treated as TOP|LEFT, so these rows start at y 30 and step by 20 px.
                graphics.drawString("公司名称", 5, 30, 0);
                graphics.drawString("示例城市星河", 5, 50, 0);
                graphics.drawString("游戏科技有限公司", 5, 70, 0);
                graphics.drawString("客服电话及邮箱", 5, 90, 0);
                graphics.drawString("000-00000000", 5, 110, 0);
                graphics.drawString("service@studio.example", 5, 130, 0);
                graphics.drawString("返回", 3, FY.screen_h - 1, 36);
            }

            // On the link page, the left label goes with the left soft key, which opens url and
            // exits. The right label and FIRE return to the menu.
            if (visitVisible) {
                graphics.drawRect(0, 0, FY.screen_w, FY.screen_h);
                graphics.setFont(labelFont);
                graphics.setClip(0, 0, FY.screen_w, FY.screen_h);
                graphics.drawImage(pageBackground, 0, 0, 0);
                graphics.setColor(255, 255, 255);
                graphics.setClip(0, 0, FY.screen_w, FY.screen_h);
                graphics.drawString("访问游戏频道", FY.screen_w >> 1, (FY.screen_h >> 1) - 10, Graphics.HCENTER | Graphics.TOP);
                graphics.drawString("并退出游戏?", FY.screen_w >> 1, (FY.screen_h >> 1) + 10, Graphics.HCENTER | Graphics.TOP);
                graphics.drawString("确定", 0, FY.screen_h, Graphics.BOTTOM | Graphics.LEFT);
                graphics.drawString("返回", FY.screen_w, FY.screen_h, Graphics.BOTTOM | Graphics.RIGHT);
            }

            // On the exit page, the left soft key and FIRE return to the menu. The right soft key
            // goes on to the more page rather than exiting.
            if (exitConfirmVisible) {
                graphics.drawRect(0, 0, FY.screen_w, FY.screen_h);
                graphics.setFont(labelFont);
                graphics.setClip(0, 0, FY.screen_w, FY.screen_h);
                graphics.drawImage(pageBackground, 0, 0, 0);
                graphics.setColor(255, 255, 255);
                graphics.drawString("确定退出游戏？", FY.screen_w >> 1, FY.screen_h >> 1, Graphics.HCENTER | Graphics.TOP);
                graphics.drawString("否", 1, FY.screen_h - 1, Graphics.BOTTOM | Graphics.LEFT);
                graphics.drawString("是", FY.screen_w - 1, FY.screen_h - 1, Graphics.BOTTOM | Graphics.RIGHT);
            }

            // On the more page, the left soft key opens url and exits, the right one exits, and
            // FIRE returns to the menu.
            if (moreVisible) {
                graphics.drawRect(0, 0, FY.screen_w, FY.screen_h);
                graphics.setFont(labelFont);
                graphics.setClip(0, 0, FY.screen_w, FY.screen_h);
                graphics.drawImage(pageBackground, 0, 0, 0);
                graphics.setColor(255, 255, 255);
                graphics.drawString("更多精彩游戏", FY.screen_w >> 1, (FY.screen_h >> 1) - 22, Graphics.HCENTER | Graphics.TOP);
                graphics.drawString("尽在游戏频道", FY.screen_w >> 1, (FY.screen_h >> 1), Graphics.HCENTER | Graphics.TOP);
                graphics.drawString("wap.portal.example", FY.screen_w >> 1, (FY.screen_h >> 1) + 22, Graphics.HCENTER | Graphics.TOP);
                graphics.drawString("确定", 1, FY.screen_h - 1, Graphics.BOTTOM | Graphics.LEFT);
                graphics.drawString("退出", FY.screen_w - 1, FY.screen_h - 1, Graphics.BOTTOM | Graphics.RIGHT);
            }


        }

        // The stripes are drawn last, over whichever screen is beneath them.
        if (transitionIn) {
            StripeFade.drawStripes(graphics);
        }
        if (transitionOut) {
            StripeFade.drawStripes(graphics);
        }

    }

    /**
     * Turns a key into flag changes for the run thread. The soft keys are handled first and act on
     * the visible page or the idle menu; the game action is handled after that.
     */
    public final void keyPressed(int keyCode) {

        lastKeyCode = keyCode;

        // Every key outside the outro clears the opened flags first, so the run loop skips the item
        // switch only when a key closed an overlay. A key during the outro that follows the close
        // leaves the flag for the run loop to read.
        movingDown = false;
        pendingAction = false;
        movingUp = false;
        exitPending = false;
        if (!transitionOut) {
            helpOpened = false;
            aboutOpened = false;
            visitOpened = false;
            confirmOpened = false;
            moreOpened = false;
        }

        // Game actions reach CheatCode only from the plain menu, and showNotify resets it.
        if (!helpVisible && !aboutVisible && !visitVisible && !exitConfirmVisible && !moreVisible) {
            CheatCode.advance(getGameAction(lastKeyCode));
        }

        // Soft keys count on the plain menu only while no move is queued or being animated. On any
        // page they always count.
        if ((menuActive && !inputPending && !moveProcessed) || helpVisible || aboutVisible || exitConfirmVisible || visitVisible || moreVisible) {
            // On the plain menu, either soft key clears menuActive, which like FIRE ends the menu
            // loop with the highlighted item chosen.
            if (lastKeyCode == FY.key_softleft) {
                menuActive = false;
                if (helpVisible) {
                    helpVisible = false;
                    helpOpened = true;
                    menuActive = true;
                }
                if (aboutVisible) {
                    aboutVisible = false;
                    aboutOpened = true;
                    menuActive = true;
                }

                // Ends the app straight from the key event. Clearing running also makes the run
                // thread stop after its current pass.
                if (visitVisible) {
                    try {
                        FY.instance.platformRequest(url);
                    } catch (Exception e) {
                    }
                    menuActive = false;
                    running = false;
                    FY.exit();
                }

                // The left soft key here sits under the label for no, so it returns to the menu.
                if (exitConfirmVisible) {
                    exitConfirmVisible = false;
                    confirmOpened = true;
                    menuActive = true;
                }
                if (moreVisible) {
                    try {
                        FY.instance.platformRequest(url);
                    } catch (Exception e) {
                    }
                    menuActive = false;
                    running = false;
                    FY.exit();
                }
            } else if (lastKeyCode == FY.key_softright) {
                menuActive = false;

                if (visitVisible) {
                    visitVisible = false;
                    visitOpened = true;
                    menuActive = true;
                }

                // Returning here skips the game-action switch, so this key cannot also close the
                // more page just opened. The run loop's exitConfirmVisible wait ends and its
                // moreVisible wait takes over.
                if (exitConfirmVisible) {
                    exitConfirmVisible = false;
                    moreVisible = true;
                    menuActive = false;
                    return;
                }
                if (moreVisible) {
                    menuActive = false;
                    running = false;
                    FY.exit();
                }
            }
        }

        // This switch also runs on a page. A move queued there is dropped when the next menu loop
        // starts, because run clears inputPending on entry.
        switch (getGameAction(lastKeyCode)) {
            // UP steps to the previous item, and DOWN, through movingDown, to the next. The run
            // thread applies the move.
            case UP:
                movingUp = true;
                inputPending = true;
                break;
            case DOWN:
                movingDown = true;
                inputPending = true;
                break;
            // On the plain menu, clearing menuActive ends the run thread's menu loop and the
            // highlighted item is chosen. On an overlay, the overlay closes and its opened flag
            // sends the thread back into the menu.
            case FIRE:
                menuActive = false;
                if (helpVisible) {
                    helpVisible = false;
                    helpOpened = true;
                    menuActive = true;
                }
                if (aboutVisible) {
                    aboutVisible = false;
                    aboutOpened = true;
                    menuActive = true;
                }

                if (visitVisible) {
                    visitVisible = false;
                    visitOpened = true;
                    menuActive = true;
                }

                if (exitConfirmVisible) {
                    exitConfirmVisible = false;
                    confirmOpened = true;
                    menuActive = true;
                }
                if (moreVisible) {
                    moreVisible = false;
                    moreOpened = true;
                    menuActive = true;
                }
                break;
            default:
                break;
        }
        // Parks the field on 8888 so that a repaint between keys sees no live key code.
        lastKeyCode = 8888;
    }

    /**
     * Every show begins at the first row with the intro fade and a new run thread. hideNotify has
     * already interrupted the old thread, so the two do not loop together.
     */
    protected final void showNotify() {

        CheatCode.reset();
        selectedItem = 0;
        transitionIn = true;
        menuActive = true;
        transitionOut = false;
        helpVisible = false;
        aboutVisible = false;
        visitVisible = false;
        exitConfirmVisible = false;
        moreVisible = false;
        restartFlag = false;
        running = true;
        // The old thread reference is dropped before the new one is made; the old thread ends on
        // its own through the interrupt.
        animThread = null;
        System.gc();
        animThread = new Thread(this);
        animThread.start();

        repaint();
    }

    /**
     * One pass of the outer loop goes: fade in, run the menu, wait out any page, fade out, then
     * act. A page opened by the act shows on the next pass, and closing it brings the pass after
     * that back to the menu. An interrupt from hideNotify ends the thread at whichever sleep it
     * reaches.
     */
    public final void run() {

        try {

            running = true;

            while (running) {

                // 20 frames of 33 ms make an intro of roughly 0.66 s.
                transitionIn = true;
                StripeFade.setStripesOpaque();

                for (int i = 0; i < 20; i++) {

                    StripeFade.updateStripes();
                    Thread.sleep(33L);

                    repaint();
                }

                transitionIn = false;

                // Moves pressed during the fade or on a page are discarded here, so the menu
                // starts idle.
                inputPending = false;
                moveProcessed = false;

                // The loop polls every 50 ms for a queued move. It stops when a key clears
                // menuActive, or at once on passes that begin with a page shown.
                while (menuActive) {

                    if (inputPending) {

                        inputPending = false;
                        moveProcessed = true;

                        // The move flags are read after inputPending is cleared. Moving down from
                        // row 4 wraps to 0, and moving up from row 0 wraps to 4.
                        if (movingDown) {
                            selectedItem++;
                            if (selectedItem >= itemCount) {
                                selectedItem = 0;
                            }
                        }

                        if (movingUp) {
                            selectedItem--;
                            if (selectedItem < 0) {
                                selectedItem = itemCount - 1;
                            }
                        }

                    }


                    // After a move, three more 50 ms frames pass before the soft keys are accepted
                    // again.
                    if (moveProcessed) {

                        for (int i = 0; i < 3; i++) {
                            Thread.sleep(50L);
                            repaint();
                        }
                        moveProcessed = false;
                    }

                    Thread.sleep(50L);
                    repaint();
                }

                // Passes that came from the menu loop already have this false; it matters when the
                // loop was skipped.
                menuActive = false;

                // Each wait holds the thread while its page is up, and keyPressed ends the wait by
                // clearing that visible flag. Moving from exit to more hands over from one wait to
                // the next.
                while (helpVisible) {
                    Thread.sleep(33L);
                    repaint();
                }

                while (aboutVisible) {
                    Thread.sleep(33L);
                    repaint();
                }

                while (visitVisible) {
                    Thread.sleep(33L);
                    repaint();
                }

                while (exitConfirmVisible) {
                    Thread.sleep(33L);
                    repaint();
                }
                while (moreVisible) {
                    Thread.sleep(33L);
                    repaint();
                }

                // 25 frames of 33 ms give an outro of about 0.8 s, and the stripes start clear.
                transitionOut = true;
                StripeFade.setStripesClear();

                for (int i = 0; i < 25; i++) {

                    StripeFade.updateStripes();
                    Thread.sleep(33L);
                    repaint();
                }

                // An opened flag means an overlay was just closed, so this pass skips the item
                // switch and loops back into the menu. With none set, the highlighted item is
                // carried out, unless the canvas was hidden meanwhile.
                if (running && !(helpOpened || aboutOpened || exitPending || visitOpened || confirmOpened || moreOpened)) {

                    // Rows map to actions: 0 changes canvas, 1 shows help, 2 shows about, 3 shows
                    // the link page, and 4 shows the exit page.
                    switch (selectedItem) {

                        // The menu images are released before leaving. Clearing running ends this
                        // thread after the pass, because the outer loop checks it.
                        case 0:
                            if (backgroundImage != null) {
                                backgroundImage = null;
                            }
                            if (itemsImage != null) {
                                itemsImage = null;
                            }
                            if (selectedItemImage != null) {
                                selectedItemImage = null;
                            }
                            running = false;
                            // Finishes any queued paint before the canvas switch.
                            serviceRepaints();
                            FY.changeCanvas(FY.CVS_CHOICE_P);
                            break;
                        case 1:
                            helpVisible = true;
                            menuActive = false;
                            break;
                        case 2:
                            aboutVisible = true;
                            menuActive = false;
                            break;
                        // menuActive is already false here, so the next pass skips the menu loop
                        // and goes straight to this page's wait.
                        case 3:
                            visitVisible = true;
                            break;
                        case 4:
                            exitConfirmVisible = true;
                            break;
                        default:
                            break;
                    }

                }

                // Clearing these flags lets the next close set them anew. A page opened by the
                // switch above keeps its visible flag for the next pass.
                helpOpened = false;
                aboutOpened = false;
                visitOpened = false;
                confirmOpened = false;
                moreOpened = false;
                exitPending = false;
                transitionOut = false;
            }
            return;

        } catch (InterruptedException ie) {
            return;
        }
    }

}
