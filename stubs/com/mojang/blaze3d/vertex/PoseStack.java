// Stand-in for Mojang's PoseStack, translations only.
package com.mojang.blaze3d.vertex;

import java.util.*;

/**
 * Poses hold only offsets here; Mojang's poses are matrices that also rotate and scale.
 */
public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();
    public PoseStack() { poses.push(new Pose(0, 0, 0)); }
    public void m_85836_() { poses.push(m_85850_()); }
    public void m_85837_(double x, double y, double z) {
        Pose pose = poses.pop();
        poses.push(new Pose(pose.x() + x, pose.y() + y, pose.z() + z));
    }
    public void m_85849_() { poses.pop(); }
    public Pose m_85850_() { return poses.peek(); }
    public record Pose(double x, double y, double z) { }
}
