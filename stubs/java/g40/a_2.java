// Stand-in for an argument-free annotation of the Kotlin library that the code names only by its shrunk
// name g40.a_2 (g40 is the kotlin package); no library annotation under a real name fits every place it
// stands (interfaces, classes, objects and members), and nothing reads it.
package g40;

public @interface a_2 {
}
