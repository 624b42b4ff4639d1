/*
 * Pairs a report reason's numeric id with its text; Lombok generates the accessors, equals and
 * both constructors.
 */
package online.fennovio.heixiu.bean;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One report reason (InformResult).
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class InformBean implements Serializable {
    private int id;
    private String content;
}
