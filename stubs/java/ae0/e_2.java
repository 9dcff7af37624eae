// Stand-in for an argument-free annotation of the Kotlin library that the code names only by its shrunk
// name ae0.e_2 (ae0 is a kotlin package); no library annotation under a real name fits every place it
// stands (the remote-config interfaces), and nothing reads it.
package ae0;

public @interface e_2 {
}
