/*
 * Implements the word-answer model contract with no members, so it sends no requests.
 */
package com.garderel.jplistensimple.mvp.model;

import com.garderel.jplistensimple.mvp.view.WordAnswerContract;

public class WordAnswerModel implements WordAnswerContract.WordAnswerModel{
}
