package app.media;

/**
 * A card that the support renderer ({@link app.di2.CardRenderer#bindSection}) injects. The tree
 * names it only there: no card of this type is made or injected yet, and none of its members is read.
 */
public class CardModel {
}
