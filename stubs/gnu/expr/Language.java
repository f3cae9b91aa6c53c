// Stand-in for the part of Kawa that Screen1 calls: the language that evaluation defaults to.
package gnu.expr;

public abstract class Language {
    private static Language defaultLanguage;

    public static void setDefaults(Language language) {
        defaultLanguage = language;
    }
}
