// Stand-in for ViroCore (com.viro.core), an AR renderer that no registry serves and that needs a
// camera and ARCore: the node of a detected anchor.
package com.viro.core;

public class ARNode extends Node {
    ARNode() {
    }
}
