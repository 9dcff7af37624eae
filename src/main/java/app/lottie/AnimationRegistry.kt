/*
 * Holds a private ArrayList of LoadedAnimation entries, which starts empty.
 */
package app.lottie

class AnimationRegistry() {

    private var lottieAnimations: ArrayList<LoadedAnimation> = ArrayList()
}
