package com.norravex.bhs.beans;

/**
 * The info model of the home story reply (HomeStoryBean).
 */
public class ModelInfo {
}
