/*
 * Serializable membership record holding cards, a primary flag, a number and a magic access card.
 * Every field starts non-null: new Cards, false, "" and a new MagicAccessCard.
 */
package com.evtetec.hkdlprofile.model;

import java.io.Serializable;

public class Membership implements Serializable {


    private com.evtetec.hkdlprofile.model.Cards cards = new Cards();
    /**
     * Both getIsPrimary/getPrimary and setIsPrimary/setPrimary read and write this one boxed
     * field. A setter given null leaves both getters returning null.
     */
    private Boolean isPrimary = false;
    private String number="";
    /**
     * Default Java serialization of a Membership succeeds only if Cards and MagicAccessCard are
     * serializable too.
     */
    private MagicAccessCard magicAccessCard = new MagicAccessCard();


    public com.evtetec.hkdlprofile.model.Cards getCards() {
        return cards;
    }

    public Boolean getIsPrimary() {
        return isPrimary;
    }

    public MagicAccessCard getMagicAccessCard() {
        return magicAccessCard;
    }

    public String getNumber() {
        return number;
    }

    public void setCards(Cards cards) {
        this.cards = cards;
    }

    public void setIsPrimary(Boolean primary) {
        this.isPrimary = primary;
    }

    public void setMagicAccessCard(MagicAccessCard magicAccessCard) {
        this.magicAccessCard = magicAccessCard;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public Boolean getPrimary() {
        return isPrimary;
    }

    public void setPrimary(Boolean primary) {
        isPrimary = primary;
    }

    @Override
    public String toString() {
        return "Membership{" +
                "cards=" + cards +
                ", isPrimary=" + isPrimary +
                ", number='" + number + '\'' +
                ", magicAccessCard=" + magicAccessCard +
                '}';
    }
}
