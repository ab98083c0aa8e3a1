/*
 * Event carrying a score as a string, fixed by the constructor.
 */
package com.norravex.bhs.event;

public class ScoreEvent {
    private String score;

    public ScoreEvent(String score) {
        this.score = score;
    }

    public String getScore() {
        return score;
    }
}
