/*
 * Scrolls a vertical background made of two slots holding the same sprite, stacked one above the
 * other. Each move shifts both down by speed pixels and restacks them from the top once the first
 * passes the screen bottom. resetAllVaues allocates the position arrays, so it must run before
 * move or drawBackground.
 */
package com.belvelio.drawables;

import common.Common;

import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class Background {

    private int ScreenH = Common.SCREEN_HEIGHT;
    private int ScreenW = Common.SCREEN_WIDTH;
    int shortSide, longSide;

    // <editor-fold defaultstate="collapsed" desc=" ROAD ANIMATION DATA MEMBERS ">
    Timer AnimationRoad;
    public Sprite spriteRoad[];
    public static final int noOfRoads = 2;
    int roadX[], roadY[];
    public int i;
    // </editor-fold>
    public int speed;
    DrawableObjects drawableobjects;

    public Background(DrawableObjects drawableobjects, Sprite aSprite, int speed) {
        this.speed = speed;
        this.drawableobjects = drawableobjects;
        if (ScreenW < ScreenH) {
            shortSide = ScreenW;
            longSide = ScreenH;
        } else {
            shortSide = ScreenH;
            longSide = ScreenW;
        }
        getRequiredImages();
        spriteRoad = new Sprite[noOfRoads];
        for (i = 0; i < noOfRoads; i++) {
            // Both slots share one Sprite object, which is why drawBackground sets the position
            // right before each paint.
            spriteRoad[i] = aSprite;
        }
    }

    private void getRequiredImages() {
    }

    public void resetAllVaues() {
        roadX = new int[noOfRoads];
        roadY = new int[noOfRoads];
        int temp_back = 0;
        for (int i = 0; i < noOfRoads; i++) {
            roadY[i] = temp_back;
            // Each later road sits one sprite height above the previous one; with a height of 320
            // the rows start at 0 and -320.
            temp_back -= spriteRoad[i].getHeight();
            roadX[i] = 0;
        }
    }

    public void drawBackground(Graphics g) {
        for (int i = 0; i < noOfRoads; i++) {
            spriteRoad[i].setFrame(0);
            spriteRoad[i].setPosition(roadX[i], roadY[i]);
            spriteRoad[i].paint(g);
        }
    }

    public void Animate() {
    }

    public void move() {
        for (int i = 0; i < noOfRoads; i++) {
            roadY[i] = roadY[i] + speed;
            // once the first road scrolls off screen, stack the roads again from the top
            if (roadY[0] >= ScreenH) {
                int temp_back = 0;
                for (int j = 0; j < noOfRoads; j++) {
                    roadY[j] = temp_back;
                    temp_back -= spriteRoad[i].getHeight();
                    roadX[j] = 0;
                }
            }
        }
    }
}
