/*
 * Holds one puzzle entry: an id, the value passed as "puzzle" and stored in koda, an answer, and
 * optional image strings for the puzzle and its answer. Fields are public and also exposed through
 * getters and setters, so values can change after construction.
 */
package com.fenvadex.river_crossing_puzzle.utils;

public class Data {

    public int id;
    public String koda;
    public String puzzleImg;
    public String answer;
    public String puzzleAnsImg;

    /**
     * Leaves puzzleImg and puzzleAnsImg null, so toString prints them as "null".
     */
    public Data(int id, String puzzle, String answer) {
        this.id = id;
        this.koda = puzzle;
        this.answer = answer;
    }

    public Data(int id, String puzzle,String puzzleImg, String answer, String puzzleAnsImg) {
        this.id = id;
        this.koda = puzzle;
        this.puzzleImg = puzzleImg;
        this.answer = answer;
        this.puzzleAnsImg = puzzleAnsImg;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPuzzleImg() {
        return puzzleImg;
    }

    public void setPuzzleImg(String puzzleImg) {
        this.puzzleImg = puzzleImg;
    }


    public String getPuzzleAnsImg() {
        return puzzleAnsImg;
    }

    public void setPuzzleAnsImg(String puzzleAnsImg) {
        this.puzzleAnsImg = puzzleAnsImg;
    }

    /**
     * Leaves out id, so two entries differing only by id print the same text.
     */
    @Override
    public String toString() {
        return "Data{" +
                "koda='" + koda + '\'' +
                ", answer='" + answer + '\'' +
                ", puzzleImg='" + puzzleImg + '\'' +
                ", puzzleAnsImg='" + puzzleAnsImg + '\'' +
                '}';
    }

    public String getKoda() {
        return koda;
    }

    public void setKoda(String koda) {
        this.koda = koda;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
