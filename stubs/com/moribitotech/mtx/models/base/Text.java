/*
 * Stand-in for the MTX framework's Text, which no registry serves: only the members that this game
 * calls.
 */
package com.moribitotech.mtx.models.base;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.moribitotech.mtx.settings.AppSettings;

/** An actor that draws its text in its font, from its top left corner. */
public class Text extends Actor {
	private final BitmapFont font;
	private String text = "";

	public Text(BitmapFont font, float width, float height, boolean dipActive) {
		this.font = font;
		float ratio = dipActive ? AppSettings.getWorldSizeRatio() : 1f;
		setSize(width * ratio, height * ratio);
	}

	public BitmapFont getBitMapFont() {
		return font;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		font.drawMultiLine(batch, text, getX(), getY());
	}
}
