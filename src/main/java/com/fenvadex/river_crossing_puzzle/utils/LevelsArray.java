/*
 * Holds the matchstick answers as constant boolean arrays in which true marks a stick that is
 * present. The trailing comments show the equation reads left digit, sign, middle digit, equals,
 * right digit, so the right-digit block holds the result. Twelve levels (1, 4, 6, 8, 9, 13, 27,
 * 32, 34, 38, 39 and 44) carry two arrays, suffixed _1 and _2, and the others carry one. Within
 * every such pair the two arrays hold the same number of true entries; for level 1 that number is
 * eleven.
 */
package com.fenvadex.river_crossing_puzzle.utils;

/**
 * Win arrangements of the 50 matchstick levels (PuzzleFragment reads them by level), in the
 * index layout of PuzzleFragment.levelArray: 0-6 left digit, 7-13 right digit, 14-20 middle
 * digit (each top, leftTop, leftBottom, middle, bottom, rightTop, rightBottom), 21 the sign
 * (true for plus). Each level's start is its layout puzzleNN; the arrays of a level are all
 * the true equations reachable from that start within the level's moves.
 */
public class LevelsArray {

    // 1: 1 + 5 = 7, 2 moves
    public static final boolean[] level01_1 = {false, false, false, false, false, true, true,
            false, false, false, false, false, true, true,
            true, true, true, false, true, true, true, true}; // 1 + 0 = 1
    /**
     * Level 1's other answer. Entries 0-6 light top, rightTop and rightBottom (7); entries 7-13
     * light only rightTop and rightBottom (1); entries 14-20 light every segment except rightTop
     * (6); entry 21 is false, a minus. Read as left, sign, middle, result, that gives 7 - 6 = 1,
     * from 3 + 2 + 6 + 0 = 11 true entries, the same count as level01_1.
     */
    public static final boolean[] level01_2 = {true, false, false, false, false, true, true,
            false, false, false, false, false, true, true,
            true, true, true, true, true, false, true, false}; // 7 - 6 = 1

    // 2: 2 + 5 = 3, 2 moves
    public static final boolean[] level02 = {true, false, true, true, true, true, false,
            true, true, false, true, true, false, true,
            true, false, false, true, true, true, true, true}; // 2 + 3 = 5

    // 3: 7 + 0 = 4, 2 moves
    public static final boolean[] level03 = {false, true, false, true, false, true, true,
            false, true, false, true, false, true, true,
            true, true, true, false, true, true, true, false}; // 4 - 0 = 4

    // 4: 5 + 1 = 3, 2 moves
    public static final boolean[] level04_1 = {true, false, true, true, true, true, false,
            true, false, false, true, true, true, true,
            false, false, false, false, false, true, true, true}; // 2 + 1 = 3
    /**
     * Level 4's other answer. Entries 0-6 light all but rightTop (6); entries 14-20 light only
     * rightTop and rightBottom (1); entries 7-13 light top, leftTop, middle, bottom and
     * rightBottom (5); entry 21 false is minus. That gives 6 - 1 = 5. Its true entries total 6 + 5
     * + 2 + 0 = 13, the same as level04_1.
     */
    public static final boolean[] level04_2 = {true, true, true, true, true, false, true,
            true, true, false, true, true, false, true,
            false, false, false, false, false, true, true, false}; // 6 - 1 = 5

    // 5: 4 - 7 = 6, 2 moves
    public static final boolean[] level05 = {false, false, false, false, false, true, true,
            true, true, true, true, true, true, true,
            true, false, false, false, false, true, true, true}; // 1 + 7 = 8

    // 6: 8 + 7 = 9, 2 moves
    public static final boolean[] level06_1 = {true, true, true, false, true, true, true,
            true, false, false, true, true, true, true,
            true, false, false, true, true, true, true, true}; // 0 + 3 = 3
    /**
     * Level 6's other answer. Entries 0-6 are all true (8); entries 14-20 light top, middle,
     * bottom, rightTop and rightBottom (3); entries 7-13 light a 5; entry 21 false is minus. That
     * gives 8 - 3 = 5. Its true entries are 7 + 5 + 5 + 0 = 17, matching level06_1's 6 + 5 + 5 +
     * 1.
     */
    public static final boolean[] level06_2 = {true, true, true, true, true, true, true,
            true, true, false, true, true, false, true,
            true, false, false, true, true, true, true, false}; // 8 - 3 = 5

    // 7: 4 + 5 = 4, 2 moves
    public static final boolean[] level07 = {false, true, false, true, false, true, true,
            false, true, false, true, false, true, true,
            true, true, true, false, true, true, true, false}; // 4 - 0 = 4

    // 8: 9 - 5 = 7, 2 moves
    public static final boolean[] level08_1 = {true, false, true, true, true, true, false,
            true, false, false, false, false, true, true,
            true, true, false, true, true, false, true, true}; // 2 + 5 = 7
    /**
     * Level 8's other answer. Entries 0-6 light all but leftBottom (9); entries 14-20 light top,
     * leftBottom, middle, bottom and rightTop (2); entries 7-13 light top, rightTop and
     * rightBottom (7); entry 21 is minus. That gives 9 - 2 = 7. Both level 8 arrays hold 14 true
     * entries.
     */
    public static final boolean[] level08_2 = {true, true, false, true, true, true, true,
            true, false, false, false, false, true, true,
            true, false, true, true, true, true, false, false}; // 9 - 2 = 7

    // 9: 9 - 9 = 8, 2 moves
    public static final boolean[] level09_1 = {true, true, true, false, true, true, true,
            true, true, false, true, true, true, true,
            true, true, false, true, true, true, true, true}; // 0 + 9 = 9
    /**
     * Level 9's other answer keeps the plus. Entries 0-6 and 7-13 both decode to 9 (all but
     * leftBottom), and entries 14-20 decode to 0 (all but middle), so 9 + 0 = 9. Like level09_1,
     * which reads 0 + 9 = 9, it holds 19 true entries.
     */
    public static final boolean[] level09_2 = {true, true, false, true, true, true, true,
            true, true, false, true, true, true, true,
            true, true, true, false, true, true, true, true}; // 9 + 0 = 9

    // 10: 9 + 0 = 7, 2 moves
    public static final boolean[] level010 = {true, false, false, true, true, true, true,
            true, false, false, true, true, true, true,
            true, true, true, false, true, true, true, false}; // 3 - 0 = 3

    // 11: 4 + 8 = 8, 2 moves
    public static final boolean[] level011 = {true, true, false, true, true, true, true,
            true, true, false, true, true, true, true,
            true, true, true, false, true, true, true, true}; // 9 + 0 = 9

    // 12: 2 + 0 = 0, 2 moves
    public static final boolean[] level012 = {true, true, true, false, true, true, true,
            true, true, true, false, true, true, true,
            true, true, true, false, true, true, true, false}; // 0 - 0 = 0

    // 13: 1 - 3 = 6, 2 moves
    public static final boolean[] level013_1 = {false, false, false, false, false, true, true,
            true, true, true, true, true, true, true,
            true, false, false, false, false, true, true, true}; // 1 + 7 = 8
    /**
     * Level 13's other answer. Entries 0-6 light top, rightTop and rightBottom (7); entries 14-20
     * form a 2 (no leftTop, no rightBottom); entries 7-13 form a 5 (no leftBottom, no rightTop);
     * entry 21 is minus. That gives 7 - 2 = 5. Its 3 + 5 + 5 + 0 = 13 true entries equal
     * level013_1's 2 + 7 + 3 + 1.
     */
    public static final boolean[] level013_2 = {true, false, false, false, false, true, true,
            true, true, false, true, true, false, true,
            true, false, true, true, true, true, false, false}; // 7 - 2 = 5

    // 14: 4 - 0 = 3, 2 moves
    public static final boolean[] level014 = {false, true, false, true, false, true, true,
            false, true, false, true, false, true, true,
            true, true, true, false, true, true, true, true}; // 4 + 0 = 4

    // 15: 1 - 4 = 3, 2 moves
    public static final boolean[] level015 = {false, true, false, true, false, true, true,
            true, false, false, true, true, true, true,
            false, false, false, false, false, true, true, false}; // 4 - 1 = 3

    // 16: 2 - 4 = 8, 1 move
    public static final boolean[] level016 = {true, false, true, true, true, true, false,
            true, true, true, true, true, false, true,
            false, true, false, true, false, true, true, true}; // 2 + 4 = 6

    // 17: 5 - 3 = 8, 1 move
    public static final boolean[] level017 = {true, true, false, true, true, true, true,
            true, true, true, true, true, false, true,
            true, false, false, true, true, true, true, false}; // 9 - 3 = 6

    // 18: 6 + 7 = 9, 1 move
    public static final boolean[] level018 = {true, true, true, true, true, true, true,
            true, true, false, true, true, true, true,
            false, false, false, false, false, true, true, true}; // 8 + 1 = 9

    // 19: 6 - 5 = 8, 1 move
    public static final boolean[] level019 = {true, true, true, true, true, false, true,
            true, true, true, false, true, true, true,
            true, true, true, true, true, false, true, false}; // 6 - 6 = 0

    // 20: 7 + 8 = 1, 1 move
    public static final boolean[] level020 = {true, false, false, false, false, true, true,
            true, false, false, false, false, true, true,
            true, true, true, false, true, true, true, true}; // 7 + 0 = 7

    // 21: 3 - 0 = 9, 1 move
    public static final boolean[] level021 = {true, false, false, true, true, true, true,
            true, false, false, true, true, true, true,
            true, true, true, false, true, true, true, true}; // 3 + 0 = 3

    // 22: 6 - 4 = 5, 1 move
    public static final boolean[] level022 = {true, true, false, true, true, true, true,
            true, true, false, true, true, false, true,
            false, true, false, true, false, true, true, false}; // 9 - 4 = 5

    // 23: 7 + 8 = 5, 1 move
    public static final boolean[] level023 = {false, false, false, false, false, true, true,
            true, true, false, true, true, true, true,
            true, true, true, true, true, true, true, true}; // 1 + 8 = 9

    // 24: 8 - 6 = 1, 1 move
    public static final boolean[] level024 = {true, true, false, true, true, true, true,
            false, false, false, false, false, true, true,
            true, true, true, true, true, true, true, false}; // 9 - 8 = 1

    // 25: 9 - 7 = 3, 1 move
    public static final boolean[] level025 = {true, true, false, true, true, true, true,
            true, false, true, true, true, true, false,
            true, false, false, false, false, true, true, false}; // 9 - 7 = 2

    // 26: 5 + 7 = 7, 1 move
    public static final boolean[] level026 = {true, true, true, true, true, false, true,
            true, false, false, false, false, true, true,
            false, false, false, false, false, true, true, true}; // 6 + 1 = 7

    // 27: 6 + 3 = 0, 1 move
    public static final boolean[] level027_1 = {true, true, false, true, true, false, true,
            true, true, true, true, true, true, true,
            true, false, false, true, true, true, true, true}; // 5 + 3 = 8
    /**
     * Level 27's other answer. Entries 0-6 decode to 6 (no rightTop), entries 14-20 to 3 (no
     * leftTop, no leftBottom) and entries 7-13 to 9 (no leftBottom); entry 21 is true, a plus.
     * That gives 6 + 3 = 9, with 18 true entries, the same as level027_1.
     */
    public static final boolean[] level027_2 = {true, true, true, true, true, false, true,
            true, true, false, true, true, true, true,
            true, false, false, true, true, true, true, true}; // 6 + 3 = 9

    // 28: 2 + 3 = 4, 1 move
    public static final boolean[] level028 = {true, false, true, true, true, true, false,
            false, true, false, true, false, true, true,
            true, false, true, true, true, true, false, true}; // 2 + 2 = 4

    // 29: 0 - 2 = 4, 1 move
    public static final boolean[] level029 = {true, true, true, true, true, false, true,
            false, true, false, true, false, true, true,
            true, false, true, true, true, true, false, false}; // 6 - 2 = 4

    // 30: 8 + 9 = 5, 1 move
    public static final boolean[] level030 = {true, true, true, false, true, true, true,
            true, true, false, true, true, true, true,
            true, true, false, true, true, true, true, true}; // 0 + 9 = 9

    // 31: 3 + 6 = 1, 2 moves
    public static final boolean[] level031 = {true, false, true, true, true, true, false,
            true, false, false, false, false, true, true,
            true, true, false, true, true, false, true, true}; // 2 + 5 = 7

    // 32: 5 + 3 = 4, 2 moves
    public static final boolean[] level032_1 = {true, true, true, true, true, false, true,
            false, true, false, true, false, true, true,
            true, false, true, true, true, true, false, false}; // 6 - 2 = 4
    /**
     * Level 32's other answer. Entries 0-6 give 9; entries 14-20 give 5 (no leftBottom, no
     * rightTop); entries 7-13 give 4 (leftTop, middle, rightTop, rightBottom); entry 21 is minus.
     * That gives 9 - 5 = 4. The true entries sum to 6 + 4 + 5 + 0 = 15, as in level032_1.
     */
    public static final boolean[] level032_2 = {true, true, false, true, true, true, true,
            false, true, false, true, false, true, true,
            true, true, false, true, true, false, true, false}; // 9 - 5 = 4

    // 33: 7 - 2 = 1, 2 moves
    public static final boolean[] level033 = {false, false, false, false, false, true, true,
            false, false, false, false, false, true, true,
            true, true, true, false, true, true, true, false}; // 1 - 0 = 1

    // 34: 8 - 4 = 1, 2 moves
    public static final boolean[] level034_1 = {true, false, false, true, true, true, true,
            true, false, false, false, false, true, true,
            false, true, false, true, false, true, true, true}; // 3 + 4 = 7
    /**
     * Level 34's other answer. Entries 0-6 give 6, entries 14-20 give 5 and entries 7-13 give 1
     * (only rightTop and rightBottom); entry 21 is minus. That gives 6 - 5 = 1, from 6 + 2 + 5 =
     * 13 true entries; level034_1 reaches 13 as 5 + 3 + 4 + 1, counting its plus.
     */
    public static final boolean[] level034_2 = {true, true, true, true, true, false, true,
            false, false, false, false, false, true, true,
            true, true, false, true, true, false, true, false}; // 6 - 5 = 1

    // 35: 3 - 7 = 9, 2 moves
    public static final boolean[] level035 = {true, true, false, true, true, true, true,
            true, false, true, true, true, true, false,
            true, false, false, false, false, true, true, false}; // 9 - 7 = 2

    // 36: 6 + 7 = 3, 2 moves
    public static final boolean[] level036 = {true, false, true, true, true, true, false,
            true, true, false, true, true, true, true,
            true, false, false, false, false, true, true, true}; // 2 + 7 = 9

    // 37: 4 - 5 = 2, 2 moves
    public static final boolean[] level037 = {false, true, false, true, false, true, true,
            true, false, true, true, true, true, false,
            true, false, true, true, true, true, false, false}; // 4 - 2 = 2

    // 38: 4 + 1 = 4, 2 moves
    public static final boolean[] level038_1 = {false, true, false, true, false, true, true,
            true, false, false, true, true, true, true,
            false, false, false, false, false, true, true, false}; // 4 - 1 = 3
    /**
     * Level 38's other answer. Entries 0-6 give 5, entries 14-20 give 1 and entries 7-13 give 4;
     * entry 21 false is minus. That gives 5 - 1 = 4. Both level 38 arrays use minus and hold 11
     * true entries.
     */
    public static final boolean[] level038_2 = {true, true, false, true, true, false, true,
            false, true, false, true, false, true, true,
            false, false, false, false, false, true, true, false}; // 5 - 1 = 4

    // 39: 5 + 3 = 0, 2 moves
    public static final boolean[] level039_1 = {true, false, false, true, true, true, true,
            true, true, true, true, true, false, true,
            true, false, false, true, true, true, true, true}; // 3 + 3 = 6
    /**
     * Level 39's other answer. Entries 0-6 give 9, entries 14-20 give 3 and entries 7-13 give 6
     * (all but rightTop); entry 21 is minus. That gives 9 - 3 = 6. Its 6 + 6 + 5 + 0 = 17 true
     * entries match level039_1, where the plus entry makes up for the 3 on the left having one
     * fewer than this 9.
     */
    public static final boolean[] level039_2 = {true, true, false, true, true, true, true,
            true, true, true, true, true, false, true,
            true, false, false, true, true, true, true, false}; // 9 - 3 = 6

    // 40: 2 - 0 = 4, 2 moves
    public static final boolean[] level040 = {true, false, true, true, true, true, false,
            false, true, false, true, false, true, true,
            true, false, true, true, true, true, false, true}; // 2 + 2 = 4

    // 41: 2 + 1 = 6, 2 moves
    public static final boolean[] level041 = {true, true, false, true, true, false, true,
            true, true, true, true, true, false, true,
            false, false, false, false, false, true, true, true}; // 5 + 1 = 6

    // 42: 6 + 0 = 4, 2 moves
    public static final boolean[] level042 = {true, true, false, true, true, false, true,
            true, true, false, true, true, false, true,
            true, true, true, false, true, true, true, true}; // 5 + 0 = 5

    // 43: 4 - 5 = 9, 2 moves
    public static final boolean[] level043 = {true, true, false, true, true, true, true,
            false, true, false, true, false, true, true,
            true, true, false, true, true, false, true, false}; // 9 - 5 = 4

    // 44: 5 + 8 = 2, 2 moves
    public static final boolean[] level044_1 = {true, true, false, true, true, false, true,
            true, true, true, true, true, true, true,
            true, false, false, true, true, true, true, true}; // 5 + 3 = 8
    /**
     * Level 44's other answer. Entries 0-6 are all true (8), entries 14-20 give 6 and entries 7-13
     * give 2 (no leftTop, no rightBottom); entry 21 is minus. That gives 8 - 6 = 2. It holds 7 + 5
     * + 6 + 0 = 18 true entries, as does level044_1 with 5 + 7 + 5 + 1.
     */
    public static final boolean[] level044_2 = {true, true, true, true, true, true, true,
            true, false, true, true, true, true, false,
            true, true, true, true, true, false, true, false}; // 8 - 6 = 2

    // 45: 1 + 3 = 8, 2 moves
    public static final boolean[] level045 = {true, false, false, false, false, true, true,
            true, true, false, true, true, true, true,
            true, false, true, true, true, true, false, true}; // 7 + 2 = 9

    // 46: 7 + 0 = 0, 2 moves
    public static final boolean[] level046 = {false, false, false, false, false, true, true,
            true, true, false, true, true, true, true,
            true, true, true, true, true, true, true, true}; // 1 + 8 = 9

    // 47: 9 + 0 = 5, 1 move
    public static final boolean[] level047 = {true, true, false, true, true, true, true,
            true, true, false, true, true, true, true,
            true, true, true, false, true, true, true, false}; // 9 - 0 = 9

    // 48: 0 + 0 = 8, 1 move
    public static final boolean[] level048 = {true, true, true, true, true, true, true,
            true, true, true, true, true, true, true,
            true, true, true, false, true, true, true, false}; // 8 - 0 = 8

    // 49: 1 + 2 = 8, 1 move
    public static final boolean[] level049 = {true, false, false, false, false, true, true,
            true, true, false, true, true, true, true,
            true, false, true, true, true, true, false, true}; // 7 + 2 = 9

    // 50: 9 - 2 = 6, 1 move
    public static final boolean[] level050 = {true, true, false, true, true, true, true,
            true, true, true, true, true, false, true,
            true, false, false, true, true, true, true, false}; // 9 - 3 = 6
}
