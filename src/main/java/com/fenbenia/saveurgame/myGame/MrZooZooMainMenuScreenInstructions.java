/*
 * Declares an empty class with no fields or methods.
 */
package com.fenbenia.saveurgame.myGame;

public class MrZooZooMainMenuScreenInstructions {
}
