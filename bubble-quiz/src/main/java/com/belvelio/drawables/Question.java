package com.belvelio.drawables;

import com.belvelio.essentials.MenuScreen;

import common.Common;

import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * One maths question and its maxBubbles answer bubbles. Exactly one bubble holds the right answer,
 * and only its rightAnswer is set.
 */
public class Question {

    private int ScreenH = Common.SCREEN_HEIGHT;
    private int ScreenW = Common.SCREEN_WIDTH;
    DrawableObjects context;
    public Sprite questionSprite;
    public Bubble bubbles[] = new Bubble[DrawableObjects.maxBubbles];
    /**
     * 1 to 4, set by Score_Keeper: operands grow with it, "-" joins at 2 and "x" at 3.
     */
    public int level = 1;
    public String text;
    public int answer;
    Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);

    public Question(DrawableObjects context) {
        this.context = context;
        try {
            Image image = Common.Resizer(Image.createImage("/images/game/question.png"), ScreenW, font.getHeight() * 2);
            questionSprite = new Sprite(image);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        for (int i = 0; i < bubbles.length; i++) {
            bubbles[i] = new Bubble(this);
        }
    }

    /**
     * A new question for the level, with the right answer in one random bubble and other answers,
     * all different, in the rest. The bubbles start at random points of the play area.
     */
    public void resetAllValues() {
        int a = Bubble.randam(1, 10 * level);
        int b = Bubble.randam(1, 10 * level);
        int operator = Bubble.randam(0, Math.min(level, 3));
        if (operator == 0) {
            answer = a + b;
            text = a + " + " + b + " = ?";
        } else if (operator == 1) {
            answer = a - b;
            text = a + " - " + b + " = ?";
        } else {
            answer = a * b;
            text = a + " x " + b + " = ?";
        }

        int right = Bubble.randam(0, bubbles.length);
        int values[] = new int[bubbles.length];
        for (int i = 0; i < bubbles.length; i++) {
            values[i] = answer;
            while (i != right && isTaken(values, i)) {
                values[i] = answer + Bubble.randam(-5, 6);
            }
        }

        int top = playTop();
        int bottom = ScreenH - MenuScreen.BannerHeight - DrawableObjects.bubbleSprite.getHeight();
        for (int i = 0; i < bubbles.length; i++) {
            bubbles[i].resetAllValues(Bubble.randam(0, ScreenW - DrawableObjects.bubbleSprite.getWidth()),
                    Bubble.randam(top, bottom), "" + values[i]);
            bubbles[i].rightAnswer = i == right;
        }
    }

    /**
     * Whether values[i] equals the answer or an earlier value.
     */
    private boolean isTaken(int values[], int i) {
        for (int j = 0; j < i; j++) {
            if (values[j] == values[i]) {
                return true;
            }
        }
        return values[i] == answer;
    }

    /**
     * The top of the area the bubbles move in: below the banner, the score row and the question.
     */
    int playTop() {
        return MenuScreen.BannerHeight + context.button1.getHeight() + questionSprite.getHeight();
    }

    public void drawQuestion(Graphics g) {
        int y = MenuScreen.BannerHeight + context.button1.getHeight();
        questionSprite.setPosition(0, y);
        questionSprite.paint(g);
        g.setColor(25, 25, 25);
        g.setFont(font);
        g.drawString(text, ScreenW / 2, y + questionSprite.getHeight() / 2 - font.getHeight() / 2, Graphics.TOP | Graphics.HCENTER);
        for (int i = 0; i < bubbles.length; i++) {
            bubbles[i].drawBubble(g);
        }
    }

    public void move() {
        for (int i = 0; i < bubbles.length; i++) {
            bubbles[i].move();
        }
    }
}
