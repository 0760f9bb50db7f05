/*
 * Represents one answer bubble that bounces inside the play area and draws its answer text on a
 * shared sprite. The constructor picks a sprite frame once. resetAllValues then sets the position,
 * text and per-axis step for each new question, after which move and drawBubble are called
 * repeatedly. The bounce limits come from the banner height, the owning Question's sprite and the
 * button image height.
 */
package com.belvelio.drawables;

import com.belvelio.essentials.MenuScreen;

import common.Common;

import java.util.Random;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Bubble {

    // <editor-fold defaultstate="collapsed" desc=" BUBBLE DATA MEMBERS ">
    private int ScreenH = Common.SCREEN_HEIGHT;
    private int ScreenW = Common.SCREEN_WIDTH;
    int shortSide, longSide;
    public Image bubble;
    public int posX, posY;
    int fNo, countX,countY,
            moveX = 1, moveY = 1,count = 0;
    Question context;

    Sprite bubbleSprite;
    public boolean rightAnswer = false;
    public String strVal;
    int x, y;
    Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc=" INITIALIZE CONSTRUCTOR WITH QUESTION | PICKS A RANDOM BUBBLE FRAME ">
    public Bubble(Question question) {
        if (ScreenW < ScreenH) {
            shortSide = ScreenW;
            longSide = ScreenH;
        } else {
            shortSide = ScreenH;
            longSide = ScreenW;
        }
        this.context = question;
        bubbleSprite = DrawableObjects.bubbleSprite;
        int[] a = new int[4];
        a = ExactRandom_forX(a);
        // Only the first of the four distinct values is used as the frame index.
        fNo = a[0];
    }
    // </editor-fold>

    public void resetAllValues(int x,int y,String str) {
         // Screens wider than 240 and taller than 320 get a random step of 2 or 3 pixels per axis,
         // since randam excludes its upper bound; smaller screens step 1 pixel.
         if (ScreenW > 240 && ScreenH > 320) {
            moveX = randam(2, 4);
            moveY = randam(2, 4);
         }else{
            moveX = 1;
            moveY = 1;
         }
        posX = x;
        posY = y;
        this.strVal = str;
        rightAnswer = false;
        // Concatenating with "" turns a null str into the text "null".
        strVal = "" + str;
    }
    // <editor-fold defaultstate="collapsed" desc="Get Required Images">

    public void getRequiresImages() {
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc=" DRAW BUBBLE ">
    public void drawBubble(Graphics g) {
        // The sprite is static and shared by all bubbles, so its frame and position are set on
        // every draw before painting.
        DrawableObjects.bubbleSprite.setFrame(fNo);
        DrawableObjects.bubbleSprite.setPosition(posX, posY);
        DrawableObjects.bubbleSprite.paint(g);
        g.setColor(0xFFFFFF);
        g.setFont(font);
        // The text is centred on the bubble, with its top 6 px above the middle.
        g.drawString(strVal, posX + bubbleSprite.getWidth()/2, posY + bubbleSprite.getHeight()/2 - 6, Graphics.TOP | Graphics.HCENTER);
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc=" RANDOM FUNCTION">
    private static final Random random = new Random();

    public static int randam(int st, int end) {
        int Start = st;
        int Range = end;
        int no = Math.abs(random.nextInt());
        // The result lies in [st, end): randam(2, 4) yields 2 or 3, and randam(0, 5) yields 0 to
        // 4.
        int Sno = Start + (no % (Range - Start));
        return Sno;
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc=" Bubble MOVEMENT ">
    public void move() {

        posY = posY - moveY;
        posX = posX - moveX;
        // The else-if chain handles at most one edge per call and flips the matching direction; at
        // the left edge, posX is also clamped to 1 before flipping.
        if (posY < MenuScreen.BannerHeight + context.questionSprite.getHeight() + context.context.button1.getHeight()) {
            moveY = -moveY;
        } else if (posY + bubbleSprite.getHeight() > ScreenH - MenuScreen.BannerHeight) {
            moveY = -moveY;
        } else if (posX + bubbleSprite.getWidth() > ScreenW) {
            moveX = -moveX;
        } else if (posX < 0) {
            posX = 1;
            moveX = -moveX;
        }
    }

    /**
     * Fills a with distinct values drawn by randam(0, 5). With the all-zero array the constructor
     * passes, 0 always counts as already present, so the four slots end up as an ordering of 1 to
     * 4.
     */
    public int[] ExactRandom_forX(int[] a) {

        boolean UnfilledArray = true;
        boolean Found = false;

        int i = 0;

        while (UnfilledArray) {
            int RandomNumber = randam(0, 5);
            for (int j = 0; j < a.length; j++) {
                if (a[j] == RandomNumber) {
                    Found = true;
                    break;
                }
            }
            if (Found) {
                Found = false;
            } else {
                a[i] = RandomNumber;
                i++;
            }
            if (i > a.length - 1) {

                UnfilledArray = false;//Exit loop!
            }
        }
        return a;
    }

    // </editor-fold>
 

}
