/*
 * Stand-in for the MTX framework's EmptyAbstractActorLight, which no registry serves: only the
 * members that this game calls.
 */
package com.moribitotech.mtx.models.base;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.moribitotech.mtx.settings.AppSettings;

/**
 * An actor that draws its texture region over its bounds. With dipActive its size, given for the
 * design screen, is scaled to this screen.
 */
public class EmptyAbstractActorLight extends Actor {
	private TextureRegion textureRegion;
	private boolean isTextureRegionActive;

	public EmptyAbstractActorLight(float width, float height, boolean dipActive) {
		float ratio = dipActive ? AppSettings.getWorldSizeRatio() : 1f;
		setSize(width * ratio, height * ratio);
	}

	public void setTextureRegion(TextureRegion textureRegion, boolean isTextureRegionActive) {
		this.textureRegion = textureRegion;
		this.isTextureRegionActive = isTextureRegionActive;
	}

	public TextureRegion getTextureRegion() {
		return textureRegion;
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		if (isTextureRegionActive && textureRegion != null) {
			Color color = getColor();
			batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
			batch.draw(textureRegion, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(),
					getScaleX(), getScaleY(), getRotation());
		}
	}
}
