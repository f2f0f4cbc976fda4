/*
 * A mutable pair of counts, total and duplicated, with value equality on both fields.
 */
package app.vault.model;

public final class TotalAndDuplicated {
    public int total;
    public int duplicated;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TotalAndDuplicated)) {
            return false;
        }
        TotalAndDuplicated totalAndDuplicated = (TotalAndDuplicated) obj;
        if (this.total != totalAndDuplicated.total) {
            return false;
        }
        if (this.duplicated != totalAndDuplicated.duplicated) {
            return false;
        }
        return true;
    }

    /**
     * Folds total first, then duplicated. For example, total 10 and duplicated 3 give 10*31 + 3 =
     * 313. Because the fields are mutable, changing them after hashing the object moves it to
     * another bucket.
     */
    public final int hashCode() {
        return this.duplicated + (this.total * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("TotalAndDuplicated(total=");
        sb.append(this.total);
        sb.append(", duplicated=");
        sb.append(this.duplicated);
        sb.append(")");
        return sb.toString();
    }
}
