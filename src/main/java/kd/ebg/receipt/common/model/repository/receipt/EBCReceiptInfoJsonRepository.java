/*
 * Stores receipt JSON per detail id through Spring's JdbcTemplate. Inserts take the caller's id or
 * a sequence value and return it. Finders return the lowest-id match or null, and deletes work by
 * row id or by a set of detail ids.
 */
package kd.ebg.receipt.common.model.repository.receipt;

import java.util.Collections;
import java.util.List;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;

import kd.ebg.egf.common.annotation.Component;
import kd.ebg.receipt.common.model.receipt.ReceiptJson;

/**
 * Receipt JSON in table ebc_receipt_json.
 */
@Component
public class EBCReceiptInfoJsonRepository {
    private static final RowMapper<ReceiptJson> MAPPER = (rs, i) -> {
        ReceiptJson json = new ReceiptJson();
        json.setId(rs.getLong("id"));
        json.setReceiptDetailId(rs.getString("receipt_detail_id"));
        json.setJson(rs.getString("json"));
        return json;
    };

    private final JdbcTemplate jdbcTemplate;

    public EBCReceiptInfoJsonRepository(JdbcTemplate jdbcTemplate) {
        this.jdbcTemplate = jdbcTemplate;
    }

    /**
     * Inserts the row under its own id, or a generated one when it has none.
     */
    public ReceiptJson save(ReceiptJson json) {
        // A null id takes the next sequence value, and the returned id is set on the same object.
        json.setId(jdbcTemplate.queryForObject("INSERT INTO ebc_receipt_json (id, receipt_detail_id, json)"
                        + " VALUES (COALESCE(?, nextval('ebc_receipt_json_id_seq')), ?, ?) RETURNING id",
                Long.class, json.getId(), json.getReceiptDetailId(), json.getJson()));
        return json;
    }

    public void saveAll(List<ReceiptJson> jsons) {
        // One insert per element, in list order, each filling in its element's id.
        jsons.forEach(this::save);
    }

    public void update(ReceiptJson json) {
        // Overwrites both columns by id; a missing id changes no row.
        jdbcTemplate.update("UPDATE ebc_receipt_json SET receipt_detail_id = ?, json = ? WHERE id = ?",
                json.getReceiptDetailId(), json.getJson(), json.getId());
    }

    public ReceiptJson findById(Long id) {
        // Null when no row has that id.
        return jdbcTemplate.query("SELECT * FROM ebc_receipt_json WHERE id = ?", MAPPER, id)
                .stream().findFirst().orElse(null);
    }

    /**
     * The first row of the detail, or null.
     */
    public ReceiptJson findByReceiptDetailId(String receiptDetailId) {
        return jdbcTemplate.query("SELECT * FROM ebc_receipt_json WHERE receipt_detail_id = ? ORDER BY id",
                MAPPER, receiptDetailId).stream().findFirst().orElse(null);
    }

    public void deleteById(long id) {
        jdbcTemplate.update("DELETE FROM ebc_receipt_json WHERE id = ?", id);
    }

    public void delete(ReceiptJson json) {
        // The id is unboxed to long, so a ReceiptJson whose id is null throws
        // NullPointerException.
        deleteById(json.getId());
    }

    /**
     * Deletes the rows of all the given detail ids; an empty list deletes nothing.
     */
    public void batchDeleteByDetailIds(List<String> detailIds) {
        if (detailIds.isEmpty()) {
            // Returning early avoids sending IN (), which SQL rejects.
            return;
        }
        // Three ids give "?, ?, ?", bound one for one to the array of ids.
        String marks = String.join(", ", Collections.nCopies(detailIds.size(), "?"));
        jdbcTemplate.update("DELETE FROM ebc_receipt_json WHERE receipt_detail_id IN (" + marks + ")",
                detailIds.toArray());
    }
}
