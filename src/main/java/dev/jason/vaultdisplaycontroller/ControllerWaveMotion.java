/*
 * Computes each piece's vertical bump for the controller's wave animation as a sine-squared pulse.
 * Piece i starts i*STAGGER_TICKS after the wave begins and lasts PIECE_TICKS.
 */
package dev.jason.vaultdisplaycontroller;

public final class ControllerWaveMotion {
    public static final int PIECES = 6;
    public static final double STAGGER_TICKS = 0.7;
    public static final double PIECE_TICKS = 2.5;
    /**
     * 0.7*5 + 2.5 = 6.0 ticks, the moment the last of the six pieces (index 5) settles.
     */
    public static final double DURATION_TICKS = STAGGER_TICKS * 5 + PIECE_TICKS;
    /**
     * Peak lift in blocks, three quarters of a pixel.
     */
    public static final double HEIGHT = 0.75 / 16;

    private ControllerWaveMotion() {
    }

    public static double offset(int piece, double elapsedTicks) {
        if (piece < 0 || piece >= PIECES) {
            return 0;
        }

        double age = elapsedTicks - piece * STAGGER_TICKS;
        // Outside the piece's own window (including out-of-range pieces above), the offset is
        // exactly zero, so resting lobes sit flat.
        if (age <= 0 || age >= PIECE_TICKS) {
            return 0;
        }
        double pulse = Math.sin(Math.PI * age / PIECE_TICKS);
        // Squaring keeps the value non-negative and eases in and out. For example, piece 2 at 2.65
        // ticks has age 1.25, so sin(pi/2) = 1 and the offset equals HEIGHT.
        return HEIGHT * pulse * pulse;
    }
}
