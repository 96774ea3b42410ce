package com.github.catvod.crawler;

/**
 * Stand-in for the spider that stands where none could be made.
 */
public class SpiderNull extends Spider {
}
