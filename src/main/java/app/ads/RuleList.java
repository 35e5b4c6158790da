/*
 * Plain holder for a list of Rule; rules stays null until assigned.
 */
package app.ads;

import java.util.List;

public class RuleList {
    public List<Rule> rules;
}
