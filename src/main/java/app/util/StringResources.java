/*
 * Keeps every UI text in one static table that maps a key to an array holding one entry per
 * language code, and picks the array index once per instance from the stored preference. The
 * static block fills the table through text() when the class is first initialised. The constructor
 * then turns the stored code into an index, and getString reads that position for any key.
 * getCategoryLabels builds the twenty "kategorie_" texts by looping over getString, and
 * getTabTitles takes four of them, so a label edited in the table shows up in both.
 */
package app.util;

import android.content.Context;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's texts in the language stored in prefs "DREIDANIMATION" under "SPRACHE" (default
 * "_en"). Each text holds one entry per language, in the order of LANGUAGES.
 */
public class StringResources {
    /**
     * A code's position here is the index read from every value array, so inserting or reordering
     * codes shifts every lookup. Index 1, "_en", is also the fallback the constructor uses.
     */
    private static final String[] LANGUAGES = {"_de", "_en", "_es", "_fr", "_it", "_pol", "_nl", "_ru", "_sv", "_tuek"};
    /**
     * Written only during class initialisation and only read afterwards; initialisation completes
     * before any instance exists, so these reads need no locking.
     */
    private static final Map<String, String[]> TEXTS = new HashMap<>();

    /**
     * Stores the varargs array as given, one value per language in LANGUAGES order. Calling it
     * twice with the same key keeps only the later values, because HashMap.put replaces the entry.
     */
    private static void text(String key, String... values) {
        TEXTS.put(key, values);
    }

    static {
        //   key                      de, en, es, fr, it, pol, nl, ru, sv, tuek
        text("app_name_3d", "Knoten 3D", "Knots 3D", "Nudos 3D", "Nœuds 3D", "Nodi 3D", "Węzły 3D", "Knopen 3D", "Узлы 3D", "Knopar 3D", "Düğümler 3D");
        // Holds the same ten texts as "kategorie_1", but under its own key, so editing one leaves
        // the other unchanged.
        text("favoriten", "Favoriten", "Favourites", "Favoritos", "Favoris", "Preferiti", "Ulubione", "Favorieten", "Избранное", "Favoriter", "Favoriler");
        text("neu", "Neu", "New", "Nuevos", "Nouveaux", "Nuovi", "Nowe", "Nieuw", "Новые", "Nya", "Yeni");
        text("knoten", "Knoten", "Knots", "Nudos", "Nœuds", "Nodi", "Węzły", "Knopen", "Узлы", "Knopar", "Düğümler");
        text("information", "Information", "Information", "Información", "Information", "Informazioni", "Informacje", "Informatie", "Информация", "Information", "Bilgi");
        text("weiteres", "Weiteres", "More", "Más", "Plus", "Altro", "Więcej", "Meer", "Ещё", "Mer", "Diğer");
        text("teilen", "Teilen", "Share", "Compartir", "Partager", "Condividi", "Udostępnij", "Delen", "Поделиться", "Dela", "Paylaş");
        text("mehrapps", "Mehr Apps", "More apps", "Más apps", "Plus d'applis", "Altre app", "Więcej aplikacji", "Meer apps", "Другие приложения", "Fler appar", "Diğer uygulamalar");
        text("verbessern", "Verbessern", "Improve", "Mejorar", "Améliorer", "Migliora", "Ulepsz", "Verbeteren", "Улучшить", "Förbättra", "Geliştir");
        // The name is repeated in all ten positions because getString indexes the array by
        // language. A shorter array would throw ArrayIndexOutOfBoundsException for every language
        // past its end.
        text("youtube", "YouTube", "YouTube", "YouTube", "YouTube", "YouTube", "YouTube", "YouTube", "YouTube", "YouTube", "YouTube");
        // Repeated ten times for the same reason as "youtube".
        text("facebook", "Facebook", "Facebook", "Facebook", "Facebook", "Facebook", "Facebook", "Facebook", "Facebook", "Facebook", "Facebook");
        text("einstellung", "Einstellungen", "Settings", "Ajustes", "Paramètres", "Impostazioni", "Ustawienia", "Instellingen", "Настройки", "Inställningar", "Ayarlar");
        text("design", "Design", "Design", "Diseño", "Thème", "Tema", "Motyw", "Thema", "Оформление", "Tema", "Tema");
        text("sprache", "Sprache", "Language", "Idioma", "Langue", "Lingua", "Język", "Taal", "Язык", "Språk", "Dil");
        // Where several languages share a word, as "Cyan" does here, it is still written once per
        // position, since the values are matched to languages by position alone.
        text("cyan", "Cyan", "Cyan", "Cian", "Cyan", "Ciano", "Cyjan", "Cyaan", "Голубой", "Cyan", "Camgöbeği");
        text("gelb", "Gelb", "Yellow", "Amarillo", "Jaune", "Giallo", "Żółty", "Geel", "Жёлтый", "Gul", "Sarı");
        text("rot", "Rot", "Red", "Rojo", "Rouge", "Rosso", "Czerwony", "Rood", "Красный", "Röd", "Kırmızı");
        text("blau", "Blau", "Blue", "Azul", "Bleu", "Blu", "Niebieski", "Blauw", "Синий", "Blå", "Mavi");
        text("edit_hin_suche", "Knoten suchen", "Search knots", "Buscar nudos", "Rechercher des nœuds", "Cerca nodi", "Szukaj węzłów", "Knopen zoeken", "Поиск узлов", "Sök knopar", "Düğüm ara");
        // This text and "weg_favoriten" on the next line are separate keys, so each needs its own
        // ten translations.
        text("zu_favoriten", "Zu Favoriten hinzugefügt", "Added to favourites", "Añadido a favoritos", "Ajouté aux favoris", "Aggiunto ai preferiti", "Dodano do ulubionych", "Toegevoegd aan favorieten", "Добавлено в избранное", "Tillagd i favoriter", "Favorilere eklendi");
        text("weg_favoriten", "Aus Favoriten entfernt", "Removed from favourites", "Eliminado de favoritos", "Retiré des favoris", "Rimosso dai preferiti", "Usunięto z ulubionych", "Verwijderd uit favorieten", "Удалено из избранного", "Borttagen från favoriter", "Favorilerden kaldırıldı");
        text("beenden", "Beenden", "Exit", "Salir", "Quitter", "Esci", "Zakończ", "Afsluiten", "Выход", "Avsluta", "Çıkış");
        text("frage_beenden", "Möchtest du die App beenden?", "Do you want to close the app?", "¿Quieres cerrar la app?", "Voulez-vous quitter l'application ?", "Vuoi chiudere l'app?", "Czy chcesz zamknąć aplikację?", "Wil je de app afsluiten?", "Закрыть приложение?", "Vill du avsluta appen?", "Uygulamadan çıkmak istiyor musunuz?");
        // "Ja" appears in three positions (de, nl, sv); each still needs its own slot so that the
        // later positions line up.
        text("ja_beenden", "Ja", "Yes", "Sí", "Oui", "Sì", "Tak", "Ja", "Да", "Ja", "Evet");
        text("nein_beenden", "Nein", "No", "No", "Non", "No", "Nie", "Nee", "Нет", "Nej", "Hayır");
        text("info_anwendung", "Anwendung", "Use", "Uso", "Utilisation", "Uso", "Zastosowanie", "Gebruik", "Применение", "Användning", "Kullanım");
        text("info_achtung", "Achtung", "Caution", "Precaución", "Attention", "Attenzione", "Uwaga", "Let op", "Внимание", "Varning", "Dikkat");
        // Each value is a separate Java argument, so commas and full stops inside a sentence stay
        // part of that one text.
        text("info_achtung_text", "Diesen Knoten nicht für lebenswichtige Sicherungen verwenden.", "Do not use this knot where lives depend on it.", "No uses este nudo cuando dependan vidas de él.", "N'utilisez pas ce nœud lorsque des vies en dépendent.", "Non usare questo nodo quando ne dipendono vite umane.", "Nie używaj tego węzła, gdy zależy od niego życie.", "Gebruik deze knoop niet als er levens van afhangen.", "Не используйте этот узел там, где от него зависит жизнь.", "Använd inte denna knop när liv hänger på den.", "Hayatın bağlı olduğu durumlarda bu düğümü kullanmayın.");
        text("info_anderbez", "Andere Namen", "Other names", "Otros nombres", "Autres noms", "Altri nomi", "Inne nazwy", "Andere namen", "Другие названия", "Andra namn", "Diğer adları");
        text("info_nameenglisch", "Englischer Name", "English name", "Nombre en inglés", "Nom anglais", "Nome inglese", "Nazwa angielska", "Engelse naam", "Английское название", "Engelskt namn", "İngilizce adı");
        text("info_knotenfestigkeit", "Knotenfestigkeit", "Knot strength", "Resistencia del nudo", "Résistance du nœud", "Resistenza del nodo", "Wytrzymałość węzła", "Knoopsterkte", "Прочность узла", "Knophållfasthet", "Düğüm dayanımı");
        // "ABOK" is kept as written inside every translation; only the surrounding words change.
        text("info_abok", "ABOK-Nummer", "ABOK number", "Número ABOK", "Numéro ABOK", "Numero ABOK", "Numer ABOK", "ABOK-nummer", "Номер ABOK", "ABOK-nummer", "ABOK numarası");
        text("info_typ", "Typ", "Type", "Tipo", "Type", "Tipo", "Typ", "Type", "Тип", "Typ", "Tür");
        text("info_wie", "Ähnliche Knoten", "Related knots", "Nudos relacionados", "Nœuds apparentés", "Nodi correlati", "Podobne węzły", "Verwante knopen", "Похожие узлы", "Liknande knopar", "Benzer düğümler");
        text("gefahr", "Sicherheit", "Safety", "Seguridad", "Sécurité", "Sicurezza", "Bezpieczeństwo", "Veiligheid", "Безопасность", "Säkerhet", "Güvenlik");
        text("gefahrhinweis", "Wichtiger Hinweis", "Important notice", "Aviso importante", "Avis important", "Avviso importante", "Ważna informacja", "Belangrijke mededeling", "Важное замечание", "Viktig information", "Önemli uyarı");
        text("gefahrhinweistext", "Knoten für Klettern, Rettung oder schwere Lasten nur nach fachkundiger Einweisung verwenden.", "Use knots for climbing, rescue or heavy loads only after training from an expert.", "Usa nudos para escalada, rescate o cargas pesadas solo tras la formación de un experto.", "N'utilisez les nœuds pour l'escalade, le sauvetage ou les charges lourdes qu'après une formation par un expert.", "Usa i nodi per arrampicata, soccorso o carichi pesanti solo dopo la formazione di un esperto.", "Węzłów do wspinaczki, ratownictwa lub dużych obciążeń używaj tylko po szkoleniu u eksperta.", "Gebruik knopen voor klimmen, redding of zware lasten alleen na instructie door een deskundige.", "Используйте узлы для альпинизма, спасения или тяжёлых грузов только после обучения у специалиста.", "Använd knopar för klättring, räddning eller tunga laster först efter utbildning av en expert.", "Tırmanma, kurtarma veya ağır yükler için düğümleri yalnızca bir uzmandan eğitim aldıktan sonra kullanın.");
        // Heads a group in which impressumHaftungsueber1 to 5 are titles and
        // impressumHaftungstext1 to 5 their bodies; title n pairs with text n by the number in the
        // key.
        text("impressum", "Impressum", "Legal notice", "Aviso legal", "Mentions légales", "Note legali", "Nota prawna", "Colofon", "Выходные данные", "Juridisk information", "Künye");
        // The unnumbered "impressumHaftungsueber" is a key of its own, separate from the numbered
        // titles that follow.
        text("impressumHaftungsueber", "Haftungsausschluss", "Disclaimer", "Exención de responsabilidad", "Clause de non-responsabilité", "Esclusione di responsabilità", "Wyłączenie odpowiedzialności", "Disclaimer", "Отказ от ответственности", "Ansvarsfriskrivning", "Sorumluluk reddi");
        text("impressumHaftungsueber1", "Inhalte", "Content", "Contenido", "Contenu", "Contenuti", "Treści", "Inhoud", "Содержание", "Innehåll", "İçerik");
        // The commas here belong to the German sentence itself; the ten values are still the ten
        // separate arguments.
        text("impressumHaftungstext1", "Die Inhalte wurden sorgfältig erstellt, für ihre Richtigkeit wird jedoch keine Gewähr übernommen.", "The content was prepared with care, but its accuracy is not guaranteed.", "El contenido se ha elaborado con cuidado, pero no se garantiza su exactitud.", "Le contenu a été rédigé avec soin, mais son exactitude n'est pas garantie.", "I contenuti sono stati redatti con cura, ma la loro esattezza non è garantita.", "Treści przygotowano starannie, ale nie gwarantujemy ich poprawności.", "De inhoud is zorgvuldig samengesteld, maar de juistheid wordt niet gegarandeerd.", "Содержание подготовлено тщательно, но его точность не гарантируется.", "Innehållet har tagits fram noggrant, men dess riktighet garanteras inte.", "İçerik özenle hazırlanmıştır, ancak doğruluğu garanti edilmez.");
        text("impressumHaftungsueber2", "Links", "Links", "Enlaces", "Liens", "Link", "Linki", "Links", "Ссылки", "Länkar", "Bağlantılar");
        text("impressumHaftungstext2", "Für die Inhalte verlinkter Seiten sind allein deren Betreiber verantwortlich.", "The operators of linked pages alone are responsible for their content.", "Los operadores de las páginas enlazadas son los únicos responsables de su contenido.", "Les exploitants des pages liées sont seuls responsables de leur contenu.", "Dei contenuti delle pagine collegate rispondono solo i loro gestori.", "Za treść stron, do których prowadzą linki, odpowiadają wyłącznie ich operatorzy.", "Voor de inhoud van gelinkte pagina's zijn alleen de beheerders daarvan verantwoordelijk.", "За содержание связанных страниц отвечают только их владельцы.", "Operatörerna av länkade sidor ansvarar ensamma för deras innehåll.", "Bağlantı verilen sayfaların içeriğinden yalnızca işletmecileri sorumludur.");
        text("impressumHaftungsueber3", "Urheberrecht", "Copyright", "Derechos de autor", "Droits d'auteur", "Diritto d'autore", "Prawa autorskie", "Auteursrecht", "Авторское право", "Upphovsrätt", "Telif hakkı");
        text("impressumHaftungstext3", "Texte und Bilder dieser App dürfen nicht ohne Zustimmung weitergegeben werden.", "Texts and pictures of this app may not be passed on without consent.", "Los textos e imágenes de esta app no pueden difundirse sin permiso.", "Les textes et images de cette application ne peuvent être diffusés sans autorisation.", "Testi e immagini di questa app non possono essere diffusi senza consenso.", "Tekstów i obrazów tej aplikacji nie wolno rozpowszechniać bez zgody.", "Teksten en afbeeldingen van deze app mogen niet zonder toestemming worden verspreid.", "Тексты и изображения этого приложения нельзя распространять без согласия.", "Texter och bilder i denna app får inte spridas utan tillstånd.", "Bu uygulamanın metin ve resimleri izin alınmadan paylaşılamaz.");
        text("impressumHaftungsueber4", "Datenschutz", "Privacy", "Privacidad", "Confidentialité", "Privacy", "Prywatność", "Privacy", "Конфиденциальность", "Integritet", "Gizlilik");
        text("impressumHaftungstext4", "Die App erhebt keine personenbezogenen Daten.", "The app collects no personal data.", "La app no recoge datos personales.", "L'application ne collecte aucune donnée personnelle.", "L'app non raccoglie dati personali.", "Aplikacja nie zbiera danych osobowych.", "De app verzamelt geen persoonsgegevens.", "Приложение не собирает персональные данные.", "Appen samlar inte in några personuppgifter.", "Uygulama kişisel veri toplamaz.");
        text("impressumHaftungsueber5", "Kontakt", "Contact", "Contacto", "Contact", "Contatto", "Kontakt", "Contact", "Контакт", "Kontakt", "İletişim");
        text("impressumHaftungstext5", "Fragen und Hinweise sind über die Seite der App im Store willkommen.", "Questions and suggestions are welcome via the app's store page.", "Las preguntas y sugerencias son bienvenidas en la página de la app en la tienda.", "Questions et suggestions sont les bienvenues sur la page de l'application dans le store.", "Domande e suggerimenti sono benvenuti tramite la pagina dell'app nello store.", "Pytania i sugestie można przesyłać przez stronę aplikacji w sklepie.", "Vragen en suggesties zijn welkom via de pagina van de app in de store.", "Вопросы и предложения принимаются через страницу приложения в магазине.", "Frågor och förslag är välkomna via appens sida i butiken.", "Soru ve önerilerinizi uygulamanın mağaza sayfasından iletebilirsiniz.");
        // Category labels: 0 all knots, 1 favourites, 2 the usage menu, 3..11 its nine categories
        // (ClickHandler's order), 12 the knot-type menu, 13..19 its seven types.
        text("kategorie_0", "Alle Knoten", "All knots", "Todos los nudos", "Tous les nœuds", "Tutti i nodi", "Wszystkie węzły", "Alle knopen", "Все узлы", "Alla knopar", "Tüm düğümler");
        // The same texts as "favoriten", kept as a separate key so that the category loop can read
        // it as index 1.
        text("kategorie_1", "Favoriten", "Favourites", "Favoritos", "Favoris", "Preferiti", "Ulubione", "Favorieten", "Избранное", "Favoriter", "Favoriler");
        // The German word matches "info_anwendung", but the English differs ("Usage" against
        // "Use"), so the two keys are not interchangeable.
        text("kategorie_2", "Anwendung", "Usage", "Usos", "Usages", "Impieghi", "Zastosowania", "Toepassing", "Применение", "Användning", "Kullanım alanı");
        text("kategorie_3", "Angeln", "Fishing", "Pesca", "Pêche", "Pesca", "Wędkarstwo", "Vissen", "Рыбалка", "Fiske", "Balıkçılık");
        text("kategorie_4", "Camping", "Camping", "Acampada", "Camping", "Campeggio", "Kemping", "Kamperen", "Кемпинг", "Camping", "Kamp");
        text("kategorie_5", "Dekoration", "Decoration", "Decoración", "Décoration", "Decorazione", "Dekoracja", "Decoratie", "Декор", "Dekoration", "Dekorasyon");
        text("kategorie_6", "Erste Hilfe", "First aid", "Primeros auxilios", "Premiers secours", "Primo soccorso", "Pierwsza pomoc", "EHBO", "Первая помощь", "Första hjälpen", "İlk yardım");
        text("kategorie_7", "Feuerwehr", "Fire brigade", "Bomberos", "Pompiers", "Vigili del fuoco", "Straż pożarna", "Brandweer", "Пожарные", "Brandkår", "İtfaiye");
        text("kategorie_8", "Klettern", "Climbing", "Escalada", "Escalade", "Arrampicata", "Wspinaczka", "Klimmen", "Альпинизм", "Klättring", "Tırmanış");
        text("kategorie_9", "Pfadfinder", "Scouting", "Scouts", "Scoutisme", "Scout", "Harcerstwo", "Scouting", "Скауты", "Scouting", "İzcilik");
        text("kategorie_10", "Seefahrt", "Boating", "Náutica", "Nautisme", "Nautica", "Żeglarstwo", "Varen", "Мореходство", "Båtliv", "Denizcilik");
        text("kategorie_11", "Verschiedenes", "Miscellaneous", "Varios", "Divers", "Varie", "Różne", "Diversen", "Разное", "Övrigt", "Çeşitli");
        // Index 12, the heading of the second menu; getTabTitles returns it as the fourth title.
        text("kategorie_12", "Knotentypen", "Knot types", "Tipos de nudos", "Types de nœuds", "Tipi di nodi", "Rodzaje węzłów", "Soorten knopen", "Типы узлов", "Knoptyper", "Düğüm türleri");
        text("kategorie_13", "Bindeknoten", "Binding knots", "Nudos de atadura", "Nœuds de liage", "Nodi di legatura", "Węzły wiążące", "Bindknopen", "Обвязочные узлы", "Bindknopar", "Bağ düğümleri");
        text("kategorie_14", "Bünde", "Lashings", "Amarres", "Brêlages", "Legature", "Wiązania", "Sjorringen", "Вязки", "Surrningar", "Sarma bağları");
        text("kategorie_15", "Festmacher", "Hitches", "Vueltas de amarre", "Nœuds d'amarrage", "Nodi d'ormeggio", "Węzły cumownicze", "Steken", "Крепёжные узлы", "Fästknopar", "Tutturma düğümleri");
        text("kategorie_16", "Schlaufen", "Loops", "Lazos", "Boucles", "Gasse", "Pętle", "Lussen", "Петли", "Öglor", "İlmekler");
        text("kategorie_17", "Spezialknoten", "Special knots", "Nudos especiales", "Nœuds spéciaux", "Nodi speciali", "Węzły specjalne", "Speciale knopen", "Особые узлы", "Specialknopar", "Özel düğümler");
        text("kategorie_18", "Stopperknoten", "Stopper knots", "Nudos de tope", "Nœuds d'arrêt", "Nodi d'arresto", "Węzły zatrzymujące", "Stopknopen", "Стопорные узлы", "Stoppknopar", "Durdurma düğümleri");
        // The last index read by getCategoryLabels, whose loop stops at 19, so a "kategorie_20"
        // added here would never reach its result.
        text("kategorie_19", "Verbinder", "Bends", "Nudos de unión", "Nœuds d'ajut", "Nodi di giunzione", "Węzły łączące", "Verbindingsknopen", "Соединительные узлы", "Skarvknopar", "Birleştirme düğümleri");
    }

    /**
     * Index into each value array, from 0 to 9, fixed when the instance is built. A language
     * stored in the prefs afterwards takes effect only in a new instance.
     */
    private final int language;

    public StringResources(Context context) {
        // The same prefs file that KnotenAnimation3d reads "TYP" and the favourites from. When
        // "SPRACHE" is absent, the code is "_en".
        String code = context.getSharedPreferences("DREIDANIMATION", Context.MODE_PRIVATE).getString("SPRACHE", "_en");
        // Example: a stored "_fr" is found at position 3, so French texts are read.
        int index = Arrays.asList(LANGUAGES).indexOf(code);
        // Any code not in LANGUAGES, for example "_pt", gives -1 from indexOf and falls back to 1,
        // the English position.
        this.language = index < 0 ? 1 : index;
    }

    /** The text of key in the stored language; an unknown key comes back as itself. */
    public String getString(String key) {
        // Example: with language 3, getString("rot") finds the array for "rot" and returns
        // "Rouge".
        String[] values = TEXTS.get(key);
        // A known key whose array has fewer than language + 1 entries would throw
        // ArrayIndexOutOfBoundsException here.
        return values == null ? key : values[language];
    }

    /** The 20 category labels, laid out as the comment on "kategorie_0" says. */
    public String[] getCategoryLabels() {
        // Fixed at twenty, and index i is also the number in the key it reads.
        String[] labels = new String[20];
        for (int i = 0; i < labels.length; i++) {
            // A key missing from the table yields its own name, for example "kategorie_7", so no
            // entry of the result is ever null.
            labels[i] = getString("kategorie_" + i);
        }
        return labels;
    }

    /** The titles of the four start-screen tabs: all knots, favourites, usage, knot types. */
    public String[] getTabTitles() {
        // Builds all twenty labels to pick four; each call looks the texts up again rather than
        // caching them.
        String[] labels = getCategoryLabels();
        // In English this gives "All knots", "Favourites", "Usage" and "Knot types".
        return new String[]{labels[0], labels[1], labels[2], labels[12]};
    }
}
